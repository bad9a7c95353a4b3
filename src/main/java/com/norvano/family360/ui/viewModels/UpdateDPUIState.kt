package com.norvano.family360.ui.viewModels

/** States of a display-picture upload (EditProfileViewModel.uploadDp). */
sealed class UpdateDPUIState {
    object Empty : UpdateDPUIState()
    object Loading : UpdateDPUIState()
    object Success : UpdateDPUIState()
    data class Error(val message: String) : UpdateDPUIState()
}
