package com.elmerio.models

/** [HomePageModel] (a section of the home page) under the name the settings screen uses. */
typealias HomePageSchema = HomePageModel
