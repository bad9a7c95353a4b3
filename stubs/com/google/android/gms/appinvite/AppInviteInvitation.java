// Stand-in for Google's App Invites (play-services-appinvite; the service is shut down and needs the
// phone's Play services): the invitation is a plain share (ACTION_SEND in a chooser) of the message and
// the deep link. A share sends no invitation, so there are no invitation ids.
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

public final class AppInviteInvitation {
    private AppInviteInvitation() { }
    public static String[] getInvitationIds(int resultCode, Intent data) { return new String[0]; }

    public static final class IntentBuilder {
        private final CharSequence title;
        private CharSequence message;
        private Uri deepLink;

        public IntentBuilder(CharSequence title) { this.title = title; }
        public IntentBuilder setMessage(CharSequence message) { this.message = message; return this; }
        public IntentBuilder setDeepLink(Uri deepLink) { this.deepLink = deepLink; return this; }

        public Intent build() {
            String text = (message == null ? "" : message + "\n") + (deepLink == null ? "" : deepLink.toString());
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text.trim());
            return Intent.createChooser(send, title);
        }
    }
}
