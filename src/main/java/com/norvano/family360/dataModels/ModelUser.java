package com.norvano.family360.dataModels;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A user's record under UsersInfo/<uid>. isAMemberOfCircles lists the circle keys the user belongs
 * to; unsharingLocationCirclesList holds the circles where the user does not share location.
 */
public class ModelUser {
    public String userName;
    public String userId;
    public HashMap<String, Object> timeStamp;
    public ArrayList<String> isAMemberOfCircles;
    public HashMap<String, String> unsharingLocationCirclesList;
    public String phoneNumber;
    public String email;
    public String userImageUrl;
    public String deviceToken;
    public String accountStatus;

    public ModelUser() {
    }

    public ModelUser(String userName, String userId, HashMap<String, Object> timeStamp,
                     ArrayList<String> isAMemberOfCircles, HashMap<String, String> unsharingLocationCirclesList,
                     String phoneNumber, String email, String userImageUrl, String deviceToken, String accountStatus) {
        this.userName = userName;
        this.userId = userId;
        this.timeStamp = timeStamp;
        this.isAMemberOfCircles = isAMemberOfCircles;
        this.unsharingLocationCirclesList = unsharingLocationCirclesList;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.userImageUrl = userImageUrl;
        this.deviceToken = deviceToken;
        this.accountStatus = accountStatus;
    }
}
