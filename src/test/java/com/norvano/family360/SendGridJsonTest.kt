package com.norvano.family360

import com.fasterxml.jackson.databind.ObjectMapper
import com.sendgrid.SpamCheckSetting
import com.sendgrid.SubscriptionTrackingSetting
import org.junit.Assert.assertEquals
import org.junit.Test

/** The two mail-settings beans as Jackson writes them: JSON names, values at their default left out. */
class SendGridJsonTest {
    private val mapper = ObjectMapper()

    @Test
    fun spamCheckUsesJsonNamesAndDropsDefaults() {
        val spamCheck = SpamCheckSetting().apply { setEnable(true); setSpamThreshold(5) }
        assertEquals("""{"enable":true,"threshold":5}""", mapper.writeValueAsString(spamCheck))
        spamCheck.setPostToUrl("http://localhost/spam")
        assertEquals("""{"enable":true,"post_to_url":"http://localhost/spam","threshold":5}""", mapper.writeValueAsString(spamCheck))
        assertEquals("{}", mapper.writeValueAsString(SpamCheckSetting()))
    }

    @Test
    fun subscriptionTrackingUsesJsonNamesAndDropsDefaults() {
        val tracking = SubscriptionTrackingSetting().apply { setSubstitutionTag("[unsubscribe]"); setText("Leave") }
        val json = mapper.readTree(mapper.writeValueAsString(tracking))
        assertEquals(setOf("substitution_tag", "text"), json.fieldNames().asSequence().toSet())
        assertEquals("[unsubscribe]", json["substitution_tag"].asText())
    }
}
