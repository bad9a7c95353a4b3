/*
 * Keeps a set of boolean flags in one SharedPreferences file opened in mode 0: first launch,
 * first-time alert prompts, timer and countdown prompts, and an emergency-job switch. The
 * constructor opens the file and creates a single Editor. Each setter writes through that editor
 * and commits at once. Each getter reads the live preferences and falls back to a default when the
 * key was never written.
 */
package com.norvano.family360.other.SliderIntro;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {


    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    int counter=0;

    // shared pref file name
    private static final String PREF_NAME = "intro_slider-welcome";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private static final String FIRST_TIME_ALERTS = "firstTimeAlerts";
    private static final String EMERGENCY_JOB = "emergencyJob";
    private static final String FIRST_TIME_TIMER_ALERTS = "timedAlerts";
    private static final String EMERGENCY_COUNTDOWN= "emergencyCountdown";



    public PreferenceManager(Context context){
        this.context = context;
        preferences = context.getSharedPreferences(PREF_NAME,0);
        // One Editor is reused by every setter, so each commit also writes any other pending puts
        // made through this same editor.
        editor = preferences.edit();
    }

    public void setEmergencyJob(boolean isEmergencyJob){

        editor.putBoolean(EMERGENCY_JOB, isEmergencyJob);
        // commit() writes synchronously on the calling thread, so the flag is stored by the time
        // the method returns.
        editor.commit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime)
    {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH,isFirstTime);
        editor.commit();
    }


    public boolean getFirstTimeAlerts(){
        // All first-time getters default to true, so a fresh install reports every prompt as not
        // yet shown; only isEmergencyJobOn defaults to false.
        return preferences.getBoolean(FIRST_TIME_ALERTS,true);
    }

    public boolean getFirstTimeTimerAlerts(){
        return preferences.getBoolean(FIRST_TIME_TIMER_ALERTS,true);
    }

    public boolean isEmergencyJobOn(){
        return preferences.getBoolean(EMERGENCY_JOB,false);
    }
    public boolean isFirstTimeCountDownAlerts(){
        return preferences.getBoolean(EMERGENCY_COUNTDOWN,true);
    }

    public boolean isFirstTimeLaunch(){
        return preferences.getBoolean(IS_FIRST_TIME_LAUNCH,true);
    }

        public void setFirstTimeAlerts(boolean isFirstTime){
            editor.putBoolean(FIRST_TIME_ALERTS,isFirstTime).commit();
        }
    public void setFirstTimeCountDownAlerts(boolean isFirstTime){
        editor.putBoolean(EMERGENCY_COUNTDOWN,isFirstTime).commit();
    }

    public void setFirstTimeTimerAlerts(boolean isFirstTime){
        editor.putBoolean(FIRST_TIME_TIMER_ALERTS,isFirstTime).commit();
    }

}
