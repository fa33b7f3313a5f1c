/*
 * Names the two app bar kinds: a logo or a title.
 */
package com.elmerio.models.appArchitecture.enums

enum class AppBarType{
    Logo,
    Title
}
