/*
 * Shows the code of the circle just created (the selected circle), so the creator can pass it on:
 * the code in large letters, a share sheet or WhatsApp with the invitation text, and on request the
 * code as a QR image. Done or back closes it over MainActivity, which CreateOrJoinCircle starts
 * under it.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.databinding.ActivityNewCircleSetupBinding
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

class NewCircleSetup : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNewCircleSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        binding.done.setOnClickListener { finish() }
        val circleId = Utils.currentSelectedCircle() ?: return
        Presenter.taskForGETRequest(References.getUrl(References.circleInfo(circleId)), ModelGroup::class.java) { group, _ ->
            val code = group?.groupCode ?: return@taskForGETRequest
            binding.circleNameToolbar.text = group.groupName
            binding.RandomCodeTextView.text = code
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "${getString(R.string.invitation_message)} ${getString(R.string.invite_code)}: $code")
            binding.share.setOnClickListener { startActivity(Intent.createChooser(share, group.groupName)) }
            binding.whatsapp.setOnClickListener { startActivity(Intent(share).setPackage("com.whatsapp")) }
            binding.showQRCode.setOnClickListener {
                binding.qrImage.setImageBitmap(qrCode(code, 400))
                binding.qrImage.visibility = View.VISIBLE
            }
        }
    }

    private fun qrCode(text: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
