package com.norvano.family360.ui.viewModels

/** What happened to the member a CircleMapDataHolder carries. */
enum class MembersListUpdateAction { ADDED, CHANGED, REMOVED }
