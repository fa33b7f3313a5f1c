/*
 * Holds one article as Gson reads it and lets it pass between screens in a Parcel. The properties
 * are private and read only through the get functions, so code outside the class cannot reassign
 * them. related and tags default to empty lists, so an answer without them still gives lists to
 * iterate.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A blog article with its content (GET blog article): title, author, date, image, the HTML
 * description, its tags and related articles. Its screen reads it through getters.
 */
@Parcelize
data class ArticleModel(
    @SerializedName("id") private val id: String? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("url") private val url: String? = null,
    @SerializedName("author") private val author: String? = null,
    @SerializedName("created_at") private val createdAt: String? = null,
    @SerializedName("image") private val image: String? = null,
    @SerializedName("description") private val description: String? = null,
    @SerializedName("related") private val related: ArrayList<BlogArticle> = arrayListOf(),
    @SerializedName("tags") private val tags: ArrayList<BlogTag> = arrayListOf(),
) : Parcelable {

    fun getId(): String? = id
    fun getName(): String? = name
    fun getUrl(): String? = url
    fun getAuthor(): String? = author
    fun getCreatedAt(): String? = createdAt
    fun getImage(): String? = image
    fun getDescription(): String? = description
    /**
     * Returns the list itself, so a change a caller makes to it shows in this article.
     */
    fun getRelated(): ArrayList<BlogArticle> = related
    fun getTags(): ArrayList<BlogTag> = tags

    companion object {
        val CREATOR: Parcelable.Creator<ArticleModel> get() = parcelizeCreator()
    }
}
