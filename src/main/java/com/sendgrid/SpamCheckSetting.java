/*
 * Holds the spam-check options of a mail request as a Jackson bean: the setters fill three fields,
 * and the annotated getters expose them under the JSON names enable, post_to_url and threshold.
 */
package com.sendgrid;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_DEFAULT drops fields still at their default, so a false enable, a null URL or a zero
 * threshold is left out of the JSON instead of being written.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SpamCheckSetting {

    @JsonProperty("enable")
    private boolean enable;

    @JsonProperty("post_to_url")
    private String postToUrl;

    @JsonProperty("threshold")
    private int spamThreshold;

    @JsonProperty("enable")
    public boolean getEnable() {
        return this.enable;
    }

    @JsonProperty("post_to_url")
    public String getPostToUrl() {
        return this.postToUrl;
    }

    @JsonProperty("threshold")
    public int getSpamThreshold() {
        return this.spamThreshold;
    }

    public void setEnable(boolean enabled) {
        this.enable = enabled;
    }

    public void setPostToUrl(String url) {
        this.postToUrl = url;
    }

    public void setSpamThreshold(int threshold) {
        this.spamThreshold = threshold;
    }
}
