/*
 * Holds the subscription-tracking options of a mail request as a Jackson bean: the setters store
 * an enable flag and three strings, and the annotated getters expose them under the JSON names
 * enable, html, substitution_tag and text.
 */
package com.sendgrid;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_DEFAULT omits every property left at its default, so an unset html, text or substitution_tag
 * is absent from the JSON rather than null, and enable appears only once set to true.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SubscriptionTrackingSetting {

    @JsonProperty("enable")
    private boolean enable;
    @JsonProperty("html")
    private String html;
    @JsonProperty("substitution_tag")
    private String substitutionTag;
    @JsonProperty("text")
    private String text;

    @JsonProperty("enable")
    public boolean getEnable(){return this.enable; }
    @JsonProperty("html")
    public String getHtml() {
        return this.html;
    }
    @JsonProperty("substitution_tag")
    public String getSubstitutionTag() {
        return this.substitutionTag;
    }
    @JsonProperty("text")
    public String getText() {
        return this.text;
    }

    public void setEnable(boolean enabled) {
        this.enable = enabled;
    }
    public void setHtml(String htmlContent) {
        this.html = htmlContent;
    }
    public void setSubstitutionTag(String substitution) {
        this.substitutionTag = substitution;
    }
    public void setText(String textContent) {
        this.text = textContent;
    }
}
