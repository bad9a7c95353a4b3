package com.norvano.family360.ui.viewModels

/** What a user changed, as flagged to the members of their circles (References.getSetUpdatesList). UDP: display picture. */
enum class UpdateActions { UDP }
