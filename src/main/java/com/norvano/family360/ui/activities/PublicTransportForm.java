/*
 * Collects a public-transport trip (origin, destination, vehicle type and vehicle number) and
 * posts it as a status entry to the user's currently selected circle in the Firebase Realtime
 * Database. onCreate binds the spinner and its label before setupSpinner runs, and each spinner
 * selection sets vehicleType plus two flags. Those flags decide both how validate checks the
 * number and which info dialog the info icon opens. The send button and the keyboard's send action
 * both run validate, then updateCloud, then finish. validate copies the field texts into fields
 * that updateCloud later reads, so it must run first. The info dialogs can instead open the SMS
 * app, prefilled with the typed number, for one of two numbers held in resources.
 */
package com.norvano.family360.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.RobotoRegularEditText;
import com.norvano.family360.dataModels.ModelSpace;
import com.norvano.family360.other.Utils;

import java.util.HashMap;

public class PublicTransportForm extends AppCompatActivity {
    private static final String TAG = PublicTransportForm.class.getSimpleName();
    String fromPlace, toPlace, vehicleNumber, vehicleType;
    RobotoRegularEditText fromEditText, toEditText, vehicleNumberEditText;
    Button sendButton;
    Spinner vehicleTypeSpinner;
    TextView vehicleNumberLabel;
    /**
     * True only while "Train" is selected; it makes validate demand exactly five digits and sends
     * the info icon to the train dialog.
     */
    Boolean trainNumberEnabled = false;
    ImageView infoImageView;

    /**
     * True for Taxi, AutoRickshaw, Bus and Other. The listener never sets both flags true, and
     * while both are still false the info icon falls through to showInfoDialog.
     */
    Boolean mumbaiHelplineEnabled = false;
    private FirebaseAuth mAuth;

    /**
     * Builds an ACTION_SENDTO intent with an smsto: URI, so the user's SMS app opens with a
     * prefilled body and nothing is sent from here. With enabled true, the recipient is
     * R.string.mumbai_women_helpline and the body is the bare number. Otherwise the recipient is
     * R.string.parivahan_sewa_number and the body is prefixed, so "MH01AB1234" becomes "VAHAN
     * MH01AB1234".
     */
    private void SendSmsAndCheck(String number,boolean enabled) {
        Intent smsIntent;
        if (enabled) {
            Uri smsUri = Uri.parse("smsto:" + getResources().getString(R.string.mumbai_women_helpline));
            smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
            smsIntent.putExtra("sms_body", number);
            startActivity(smsIntent);
            } else {
                Uri smsUri = Uri.parse("smsto:" + getResources().getString(R.string.parivahan_sewa_number));
                smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                smsIntent.putExtra("sms_body", "VAHAN " + number);
                startActivity(smsIntent);
            }
    }

    /**
     * Must run after setContentView, because every view is looked up in the inflated layout. The
     * info listener reads the flags at tap time, so it follows the latest spinner choice.
     */
    private void setUpViews() {
        fromEditText = findViewById(R.id._editTextDrivingForm);
        toEditText = findViewById(R.id._editTextDrivingTo);
        vehicleNumberEditText = findViewById(R.id._editTextDrivingWith);
        sendButton = findViewById(R.id._fabSend);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides checking the input, validate stores the three field texts in fromPlace,
                // toPlace and vehicleNumber, which updateCloud reads next.
                if (validate()) {

                    updateCloud();
                    // The database write started by updateCloud is asynchronous, so the activity
                    // closes without waiting for its success callback.
                    finish();
                } else {
                    Toast.makeText(PublicTransportForm.this, "Incomplete Information I guess!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        vehicleNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                boolean handled = false;
                // Only IME_ACTION_SEND is consumed; other editor actions return false, so their
                // default handling still applies.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    if (validate()) {

                        updateCloud();
                        finish();
                    } else {
                        Toast.makeText(PublicTransportForm.this, "Incomplete Information I guess!", Toast.LENGTH_SHORT).show();
                    }
                    handled = true;
                }
                return handled;
            }
        });
        infoImageView = findViewById(R.id.info_vehicle_number);
        infoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mumbaiHelplineEnabled) {
                    showMumbaiNumberInfo();
                } else if(trainNumberEnabled){
                    showTrainNumberInfo();
                } else {
                        showInfoDialog();
                }
            }
        });
    }

    /**
     * Fills the spinner from R.array.vehicle_types. The listener compares exact item strings, so
     * an array entry that matches no branch leaves vehicleType, the label and both flags
     * unchanged.
     */
    private void setupSpinner(){

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.vehicle_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        vehicleTypeSpinner.setAdapter(adapter);
        vehicleTypeSpinner.setSelection(0);
        vehicleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int pos, long id) {
                String selectedItem = (String) parent.getItemAtPosition(pos);
                if (!TextUtils.isEmpty(selectedItem)) {
                    if (selectedItem.equals("Taxi")) {
                        vehicleType = "Taxi";
                        vehicleNumberLabel.setText("Taxi's Number");
                        mumbaiHelplineEnabled = true;
                        trainNumberEnabled = false;
                    } else if (selectedItem.equals("AutoRickshaw")) {
                        vehicleType = "AutoRickshaw";
                        vehicleNumberLabel.setText("Auto's Number");
                        mumbaiHelplineEnabled = true;
                        trainNumberEnabled = false;
                    } else if (selectedItem.equals("Bus")) {
                        vehicleType = "Bus";
                        vehicleNumberLabel.setText("Bus's Number");
                        mumbaiHelplineEnabled = true;
                        trainNumberEnabled = false;
                    } else if (selectedItem.equals("Train")) {
                        vehicleType = "Train";
                        vehicleNumberLabel.setText("Train's Number");
                        mumbaiHelplineEnabled = false;
                        trainNumberEnabled = true;
                    } else if (selectedItem.equals("Other")) {
                        vehicleType = "Vehicle";
                        mumbaiHelplineEnabled = true;
                        vehicleNumberLabel.setText("Vehicle's Number");
                        trainNumberEnabled = false;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Only vehicleType is reset here; the label and both flags keep their previous
                // values.
                vehicleType = "AutoRickshaw";
            }
        });
    }

    /**
     * Shown when neither flag is set. The neutral button reads the field when tapped, and any
     * non-empty value opens the SMS app through SendSmsAndCheck with enabled false.
     */
    private void showInfoDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Vehicle Number");
        builder.setMessage(getString(R.string.vehicle_number_message));
        builder.setCancelable(true);
        builder.setNeutralButton("Verify Vehicle",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        vehicleNumber = vehicleNumberEditText.getText().toString();
                        if (vehicleNumber == null || vehicleNumber.isEmpty()) {
                            Toast.makeText(PublicTransportForm.this, "Hey! I think you forgot to put the vehicle number", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            SendSmsAndCheck(vehicleNumber,false);
                        }
                    }

                }).setIcon(R.drawable.ic_action_info);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same flow as showInfoDialog but with enabled true. matches("") is true only for the empty
     * string, so any other text, even spaces, opens the SMS app.
     */
    private void showMumbaiNumberInfo()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Vehicle Number");
        builder.setMessage(getString(R.string.mumbai_helpline_info_message));
        builder.setCancelable(true);
        builder.setNeutralButton("Register Vehicle",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        vehicleNumber = vehicleNumberEditText.getText().toString();
                        Log.e(TAG,"The value of vehicle number is"+vehicleNumber+"test");
                        if (!vehicleNumber.matches("")) {
                            SendSmsAndCheck(vehicleNumber,true);
                        }
                        else {
                            Toast.makeText(PublicTransportForm.this, "Hey! I think you forgot to put the vehicle number", Toast.LENGTH_SHORT).show();
                        }
                    }

                }).setIcon(R.drawable.ic_action_info);
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Informational only: the positive button's handler is empty, so tapping it just dismisses the
     * dialog.
     */
    private void showTrainNumberInfo()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Train Number");
        builder.setMessage(getString(R.string.train_number_info));
        builder.setCancelable(true);
        builder.setPositiveButton("GOT IT!",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Does nothing without a signed-in uid, and shows a toast when no circle is selected.
     * Otherwise it writes one entry under circleSpaces/<circleId> and, once the write succeeds,
     * passes the same model to Utils.sendToAll.
     */
    private void updateCloud() {

        if(mAuth.getUid() != null) {
            Utils.getPrefs();
            String circleId = Utils.currentSelectedCircle();

            if (circleId != null) {
                // push() creates a child with a new unique key on every call, so each submission
                // adds an entry rather than overwriting an earlier one.
                final DatabaseReference drivingStatus = FirebaseDatabase.getInstance().getReference()
                        .child("circleSpaces")
                        .child(circleId).push();

                String senderName = mAuth.getCurrentUser().getDisplayName();
                String senderPhotoUrl = null;
                if (mAuth.getCurrentUser().getPhotoUrl() != null) {
                    senderPhotoUrl = mAuth.getCurrentUser().getPhotoUrl().toString();
                }
                HashMap<String, Object> timestampNow = new HashMap<>();
                // ServerValue.TIMESTAMP is a placeholder that the database replaces with its own
                // time on write, so entries carry server time, not device time.
                timestampNow.put("updateTimeStamp", ServerValue.TIMESTAMP);

                // Taxi, "MH01AB1234", "Andheri" and "Bandra" give "Boarded a Taxi with Taxi number
                // MH01AB1234 from Andheri to Bandra".
                final String spaceText = "Boarded a " + vehicleType + " with " + vehicleType + " number " + vehicleNumber + " from " + fromPlace + " to " + toPlace;

                final ModelSpace modelSpace = new ModelSpace(senderName, senderPhotoUrl, spaceText, timestampNow, mAuth.getUid(), vehicleNumber, 4);

                drivingStatus.setValue(modelSpace).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Runs only after the write succeeds; no failure listener is attached, so
                        // a failed write triggers nothing further.
                        Utils.sendToAll(modelSpace, circleId, false, null, null, null);
                    }
                });

            } else {
                Toast.makeText(this, getString(R.string.join_a_circle_first), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * For Train, the number must be exactly five digits, because matches tests the whole string.
     * Every type also needs from and to of at least 3 characters and a number longer than 3. So
     * "12951" passes and "1295" fails for Train, while for Bus "AB1" fails (length 3 is not >3)
     * and "AB12" passes.
     */
    private boolean validate() {
        Boolean hasVehicle = false;
        fromPlace = fromEditText.getText().toString();
        toPlace = toEditText.getText().toString();
        vehicleNumber = vehicleNumberEditText.getText().toString();
        if(trainNumberEnabled){
            if(vehicleNumber.matches("\\d{5}")){
                hasVehicle = true;
            }
            else {
                hasVehicle = false;
            }
        }
        else if(!trainNumberEnabled){
            hasVehicle = true;
        }


        if(toPlace.length()<3 || fromPlace.length() < 3 || vehicleNumber.length() <=3 || !hasVehicle){
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21 (LOLLIPOP). FLAG_TRANSLUCENT_STATUS is cleared
        // so that the set color shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.tw__composer_black));
        }
        setContentView(R.layout.activity_public_transport_form);
        // The spinner and its label are found before setupSpinner runs, because the selection
        // listener writes to the label.
        vehicleTypeSpinner = findViewById(R.id._spinner);
        vehicleNumberLabel = findViewById(R.id._vehicleNumberTextView);
        setupSpinner();
        // mAuth is assigned before setUpViews attaches the listeners that can reach updateCloud.
        mAuth = FirebaseAuth.getInstance();
        setUpViews();
        ImageView closeIcon = findViewById(R.id.button_close);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends directly through SmsManager without opening an app. The null sent and delivery intents
     * mean no status comes back, and any exception is shown as a long toast.
     */
    public void sendSMS(String phoneNumber, String message)
    {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNumber, null, message, null, null);
        }
        catch (Exception e) {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
