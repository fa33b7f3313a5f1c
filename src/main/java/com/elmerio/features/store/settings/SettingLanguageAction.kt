package com.elmerio.features.store.settings

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** The user picked the language with the code [language] on the settings screen. */
@Parcelize
data class SettingLanguageAction(val language: String) : FragmentAction
