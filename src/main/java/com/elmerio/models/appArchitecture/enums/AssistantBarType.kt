/*
 * Names the assistant bar modes: none, category or search.
 */
package com.elmerio.models.appArchitecture.enums

enum class AssistantBarType{
    None,
    Category,
    Search
}
