/*
 * Shows a list of members with a per-member overspeed alert: name, avatar, current threshold, an
 * on/off toggle and a slider to set the threshold. Binding turns the stored metres-per-second
 * threshold into an mph or kph slider position, and slider moves convert back to m/s on the same
 * model object, so the list items are changed in place. Switching the alert on, or letting go of
 * the slider, writes the model to two database paths and sends a refresh message to the selected
 * circle. Switching it off clears both paths and sends the same message.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.ramotion.fluidslider.FluidSlider
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelOverspeed
import com.norvano.family360.other.CircleMapUtils
import com.norvano.family360.other.Utils
import com.norvano.family360.services.SendFCM.FCMUtils
import java.util.ArrayList
import org.json.JSONObject

class OverspeedAdapter(
    private val context: Context,
    private val modelOverspeed: ArrayList<ModelOverspeed>
) : RecyclerView.Adapter<OverspeedAdapter.MyViewHolder>() {


    inner class MyViewHolder(var mview : View) : RecyclerView.ViewHolder(mview){

        fun bindMember(feature: ModelOverspeed) {
            val name: TextView = mview.findViewById(R.id.name)
            val avatar : ImageView = mview.findViewById(R.id.avatar)
            val speed : TextView = mview.findViewById(R.id.speed)


            name.text = feature.name
            CircleMapUtils.loadUserImage(feature.imageUrl,feature.uid,avatar)
            val slider = mview.findViewById<FluidSlider>(R.id.seekbar)
            // Cleared before the position is set because a recycled view still holds the previous
            // row's listener, which would otherwise write a speed into that other model.
            slider.positionListener = null

            val speedVal = feature.speedInMps?.let { Utils.getSpeedWithoutUnit(it) }
            slider.bubbleText = speedVal.toString()
            speed.text = feature.speedInMps?.let { Utils.getSpeed(it) }

            var max:Int
            var min:Int
            if (Utils.getUnit() == "imperial"){ //mph
                min = 10
                max = 100
                slider.startText = "$min mph"
                slider.endText = "$max mph"
                // The factor converts m/s to mph, e.g. 20 m/s gives 44.74 mph and position
                // (44.74-10)/90 = 0.386.
                val per = feature.speedInMps?.times(2.236936292)
                per?.let {
                    slider.position = ((it - min)/(max-min)).toFloat()
                }
            }
            else{ //kph
                min = 15
                max = 160
                slider.startText = "$min kph"
                slider.endText = "$max kph"
                // Here 20 m/s gives 72 kph and position (72-15)/145 = 0.393.
                val per = feature.speedInMps?.times(3.6)
                per?.let {
                    slider.position = ((it- min)/(max-min)).toFloat()
                }
            }

            val lim = max-min

            val itemBlockI: RelativeLayout = mview.findViewById(R.id.blockI)
            val toggle = mview.findViewById<SwitchCompat>(R.id.toggle)
            // Removed before setting isChecked so that restoring the saved state during binding
            // does not trigger a database write or delete.
            toggle.setOnCheckedChangeListener(null)
            if(feature.alertEnabled){
                toggle.isChecked = true
                itemBlockI.visibility = View.VISIBLE
                slider.visibility = View.VISIBLE
            }
            else{
                toggle.isChecked = false
                itemBlockI.visibility = View.GONE
                slider.visibility = View.GONE
            }

            // Each user toggle keeps the model flag and the visibility in step, then persists or
            // removes the alert.
            toggle.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){
                    feature.alertEnabled = true
                    itemBlockI.visibility = View.VISIBLE
                    slider.visibility = View.VISIBLE
                    pushToDB(feature)
                }
                else{
                    feature.alertEnabled = false
                    itemBlockI.visibility = View.GONE
                    slider.visibility = View.GONE
                    deleteFromDB(feature)

                }
            }


            // Maps the slider fraction back onto the range. For example, kph with pos 0.5 gives 15
            // + (145*0.5).toInt() = 87, stored as 87/3.6 = 24.17 m/s.
            slider.positionListener = { pos ->
                slider.bubbleText = (min + (lim*pos).toInt()).toString()

                var speedI = ((min + (lim*pos).toInt())/3.6)

                //Unit conversion for imperial
                if(Utils.getUnit() == "imperial")
                {
                    // The kph result above is replaced by converting mph to m/s, e.g. pos 0.5
                    // gives 10 + 45 = 55 mph, stored as 24.59 m/s.
                    speedI = (0.44704*(min + (lim*pos).toInt()))
                }
                feature.speedInMps = speedI

                speed.text = feature.speedInMps?.let { Utils.getSpeed(it) }
            }

            // The database is written only on release, so dragging updates the model and text
            // without writing on every step.
            slider.endTrackingListener = {
                println("Test ${feature.speedInMps}")
                pushToDB(feature)
            }
        }
    }



    private fun deleteFromDB(feature: ModelOverspeed) {
        // The alert is stored under the member's uid and then the viewer's uid, and mirrored the
        // other way round below. The !! throws if the model has no uid.
        val ref = FirebaseDatabase.getInstance().reference.child("OverSpeedAlerts").child(feature.uid!!).child(Utils.getUid())
        ref.setValue(null).addOnSuccessListener {

        }
        val refK = FirebaseDatabase.getInstance().reference.child("OverspeedAlertsKeep").child(Utils.getUid()).child(feature.uid!!)
        refK.setValue(null)

        // Other devices are told to reload alerts only when a circle is selected; otherwise the
        // deletion is silent.
        val stringObj = JSONObject().put("refreshOverspeed", "true")
        val circle = Utils.currentSelectedCircle()
        if (circle != null) {
            FCMUtils().makeMessage(circle, stringObj)
        }
    }

     /**
      * Same two paths as deleteFromDB, but stores the whole model, including its flag and speed,
      * instead of clearing it.
      */
     fun pushToDB(feature: ModelOverspeed) {
        val ref = FirebaseDatabase.getInstance().reference.child("OverSpeedAlerts").child(feature.uid!!).child(Utils.getUid())
         ref.setValue(feature).addOnSuccessListener {

        }
         val refK = FirebaseDatabase.getInstance().reference.child("OverspeedAlertsKeep").child(Utils.getUid()).child(feature.uid!!)
         refK.setValue(feature)

         val stringObj = JSONObject().put("refreshOverspeed", "true")
         val circle = Utils.currentSelectedCircle()
         if (circle != null) {
             FCMUtils().makeMessage(circle, stringObj)
         }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindMember(modelOverspeed[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params.
        val view = LayoutInflater.from(context).inflate(R.layout.sample_overspeed, parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return modelOverspeed.size
    }
}
