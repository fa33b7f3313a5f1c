/*
 * A single class that wraps one untyped value together with an integer kind. Each method casts
 * that value to the type it needs, so a method works only on an object built with a matching
 * value. Nearly every method ignores the kind; toString and createLoader are the only ones that
 * branch on it. The constructors choose the pair, for example a paging flow with kind 14, a
 * session handle with 10, a handler-backed executor with 17, audio attributes with 25, a zero
 * counter with 8 and a ContentInfo with 11. The Int constructor gets both parts from the companion
 * helpers.
 */
package work

import accessibility.ViewCommand
import android.content.ClipData
import android.content.ContentResolver
import android.content.res.Resources
import android.media.AudioAttributes
import android.net.Uri
import android.os.Handler
import android.os.Parcel
import android.view.ContentInfo
import android.view.View
import android.view.Window
import androidx.appcompat.app.l0_2
import androidx.viewpager2.widget.ViewPager2
import audio.Api29Helper
import audio.Api32Helper
import audio.AudioSettings
import camera2.SessionController
import camera2.SessionOpenerImpl
import camera2.TextFormatter
import cameracore.CameraOptions
import cameracore.OptionsSource
import collection.IndexedMap
import com.android.volley.VolleyError
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.exoplayer2.ParserException
import compat.QuirkList
import concurrent.CompleterResolver
import concurrent.ResultCompleter
import dash.DashSource
import database.CursorHelper
import db.Database
import db.SqlQuery
import extractor.ExtractorSource
import futures.ChainedFuture
import futures.ResultCallback
import id3.FrameFilter
import id3.Id3TagDecoder
import imageheader.HeaderParser
import imaging.ImageUtils
import language.LanguageUtils
import app.support.ShapeBindingAdapter
import media.ParsableBytes
import media.StringUtils
import menu.ActionMenu
import menu.MenuCallback
import metadata.MetadataEntries
import model.ByteStreamConverter
import model.DataLoader
import model.LoaderFactory
import model.MultiLoaderFactory
import model.ResourceIdLoader
import model.UriDataLoader
import model.UriFetcherFactory
import network.HandlerExecutor
import network.QueuedRequest
import network.RequestResponse
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import pager.PageAccessibilityProvider
import paging.PageLoader
import paging.PagingSettings
import paging.SourceFactoryWrapper
import quirks.CaptureQuirk
import quirks.HardwareQuirk
import quirks.QuirkRegistry
import session.SessionHandle
import smoothstreaming.StreamingManifest
import smoothstreaming.StreamingMediaParser
import tasks.DeliveryTask
import unit.UnitType
import unit.UnitValue
import upstream.DataReader
import upstream.DataSource
import upstream.InputStreamHolder
import util.TextBindingAdapter
import viewcompat.ContentInfoAccess
import z5.Data
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Both fields are public JVM fields and mutable, so callers can swap the value or kind after
 * construction without any check.
 */
class ObjectWrapper(@JvmField var value: Any?, @JvmField var kind: Int):
    MenuCallback, ResultCallback, OptionsSource, CompleterResolver, ContentInfoAccess, ViewCommand,
    ByteStreamConverter, LoaderFactory, UriFetcherFactory, DataReader, DataSource {

    constructor(config: PagingSettings, initialKey: Any?, pagingSourceFactory: () -> Any?) :
        this(config, initialKey, pagingSourceFactory, 0)

    /**
     * The i1 argument is ignored. The factory is wrapped with a null second argument, and only the
     * loader's flow is kept, as kind 14.
     */
    constructor(config: PagingSettings, initialKey: Any?, pagingSourceFactory: () -> Any?, i1: Int) :
        this(PageLoader(SourceFactoryWrapper(pagingSourceFactory, null), initialKey, config).flow, 14)

    constructor(e: SessionHandle?) : this(e, 10)

    constructor(handler: Handler?) : this(HandlerExecutor(handler), 17)

    /**
     * The value is null when the quirk list has no CaptureQuirk, because of the safe call on
     * config.
     */
    constructor(g_: QuirkList) : this((g_.get(CaptureQuirk::class.java) as CaptureQuirk?)?.config, 4)

    /**
     * The i1 argument is ignored, and construction defers to the single-argument audio
     * constructor.
     */
    constructor(f_: AudioSettings, i1: Int) : this(f_)

    /**
     * For example, 24 yields an empty ArrayList with kind 24, while 7 yields the HardwareQuirk
     * lookup with kind 5.
     */
    constructor(i1: Int) : this(initialValue(i1), initialKind(i1))

    constructor(f_: AudioSettings) : this(audioAttributes(f_), 25)

    constructor(config: PagingSettings, pagingSourceFactory: () -> Any?) : this(config, null, pagingSourceFactory)

    constructor() : this(AtomicInteger(0), 8)

    constructor(info: ContentInfo) : this(info, 11)

    override fun getContentInfo(): ContentInfo = value as ContentInfo

    override fun getSource2(): Int = (value as ContentInfo).source

    override fun getFlags(): Int = (value as ContentInfo).flags

    override fun getClip2(): ClipData? = (value as ContentInfo).clip

    /**
     * Only kind 11 gets the ContentInfoCompat text; every other kind uses the default
     * Any.toString.
     */
    override fun toString(): String = when (kind) {
        11 -> "ContentInfoCompat{" + value as ContentInfo + "}"
        else -> super.toString()
    }

    /**
     * Adds each tag to the list stored under its work_spec_id key, reading from the Database held
     * in value. Maps with more than 999 keys are split into chunks of 999 and handled recursively,
     * so 2500 keys become chunks of 999, 999 and 502.
     */
    fun queryWorkTags(f_: IndexedMap<String, ArrayList<String>>) {
        val c_ = f_.keys
		if(c_.isEmpty()) return
		if(f_.size > 999){
			var i1 = 0
			var f_1 = IndexedMap<String, ArrayList<String>>(999)
            val f1 = f_.size
			for(i2 in 0 until f1){
				f_1.put(f_.keyAt(i2), f_.valueAt(i2))
				// i1 counts the entries in the current chunk; a full chunk is queried, then
				// replaced with a fresh map and the count starts again.
				if(++i1 == 999){
					queryWorkTags(f_1)
					f_1 = IndexedMap(999)
					i1 = 0
				}
			}
			// This flushes the last partial chunk, such as the 502 leftover keys.
			if(i1 > 0){queryWorkTags(f_1)}
			return
		}
		val builder = LanguageUtils.stringBuilderOf("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (")
		val f1 = c_.size
		SerializerFactory.appendPlaceholders(f1, builder)
		// Bind indexes start at 1 and follow the key iteration order used just below, one index
		// per key.
		val s_ = SqlQuery.acquire(f1 + 0, builder.append(")").toString())
		var i2 = 1
        for(s1 in c_){if(s1 == null){s_.bindNull(i2)}else{s_.bindString(i2, s1)};++i2}
		val cursor = TextBindingAdapter.query(value as Database, s_, false)
		try{
			val x = CursorHelper.columnIndex(cursor, "work_spec_id")
			// If the result has no work_spec_id column, the method returns with the lists
			// untouched; the finally block still closes the cursor.
			if(x == -1){return}
			while(cursor.moveToNext()){
				if(cursor.isNull(x)){continue}
				// Rows whose id has no list in the map are skipped, and column 0 holds the tag
				// because it is selected first.
				val orDefault = f_.getOrDefault(cursor.getString(x), null) ?: continue
				orDefault.add(cursor.getString(0))
			}
		}finally{cursor.close()}
    }

    /**
     * Follows the same chunking and binding scheme as queryWorkTags, but the lists collect decoded
     * progress Data instead of tag strings.
     */
    fun queryWorkProgress(f_: IndexedMap<String, ArrayList<Data>>) {
        val c_ = f_.keys
		if(c_.isEmpty()) return
		if(f_.size > 999){
			var i1 = 0
			var f_1 = IndexedMap<String, ArrayList<Data>>(999)
            val f1 = f_.size
			for(i2 in 0 until f1){
				f_1.put(f_.keyAt(i2), f_.valueAt(i2))
				if(++i1 == 999){
					queryWorkProgress(f_1)
					f_1 = IndexedMap(999)
					i1 = 0
				}
			}
			if(i1 > 0){queryWorkProgress(f_1)}
			return
		}
		val builder = LanguageUtils.stringBuilderOf("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (")
		val f1 = c_.size
		SerializerFactory.appendPlaceholders(f1, builder)
		val s_ = SqlQuery.acquire(f1 + 0, builder.append(")").toString())
		var i2 = 1
        for(s1 in c_){if(s1 == null){s_.bindNull(i2)}else{s_.bindString(i2, s1)};++i2}
		val cursor = TextBindingAdapter.query(value as Database, s_, false)
		try{
			val x = CursorHelper.columnIndex(cursor, "work_spec_id")
			if(x == -1){return}
			while(cursor.moveToNext()){
				if(cursor.isNull(x)){continue}
				val orDefault = f_.getOrDefault(cursor.getString(x), null) ?: continue
				// Column 0 is the progress blob, which Data.a turns into a Data entry.
				orDefault.add(Data.a(cursor.getBlob(0)))
			}
		}finally{cursor.close()}
    }

    override fun getType(): Class<*> {
        return InputStream::class.java
    }
	/**
	 * The fetcher is built from the ContentResolver held in value, with 0 as its first argument.
	 */
	override fun createDataFetcher(uri: Uri): com.bumptech.glide.load.data.e_2{
		return com.bumptech.glide.load.data.a_2(0, value as ContentResolver, uri)
	}
	override fun createStream(bs: ByteArray): Any {return ByteArrayInputStream(bs)}
	/**
	 * Under the controller's lock, the opener is stopped first. The session is then closed only if
	 * the state ordinal is 3, 5 or 6 and the error is not a cancellation. A cancelled open stops
	 * the opener but leaves the close undone.
	 */
	override fun onFailure(e: Throwable?){
		synchronized((value as SessionController).lock){
			((value as SessionController).opener.impl as SessionOpenerImpl).stop()
			val b = TextFormatter.ordinalOf((value as SessionController).state)
			if((b == 3 || b == 5 || b == 6) && e !is CancellationException){
				ShapeBindingAdapter.warn(
					"CaptureSession",
					"Opening session with fail " + TextFormatter.nameOf((value as SessionController).state), e
				)
                (value as SessionController).finishClose()
            }
        }
    }

    override fun getSession(): CameraOptions {
        return value as CameraOptions
    }
	/**
	 * The result is cast to Void and otherwise ignored.
	 */
	override fun onSuccess(o: Any?) {
		val v = o as Void?
	}
	fun writeByte2(b1: Byte){(value as Parcel).writeByte(b1)}
	fun writeFloat2(f1: Float){(value as Parcel).writeFloat(f1)}
	/**
	 * Writes one byte naming the unit type, with 0 for type 0 and also for any unrecognised type,
	 * 1 and 2 for the two other matched constants. The float value follows only when the type is
	 * not 0.
	 */
	fun writeVarLong(l: Long){
		val type = UnitValue.typeOf(l)
		val a = when{
			UnitType.isSame(type, 0L) -> 0
			UnitType.isSame(type, 4294967296L) -> 1
			UnitType.isSame(type, 8589934592L) -> 2
			else -> 0
		}
    	writeByte2(a.toByte())
    	// The type is computed again here. A reader sees a lone byte for type 0, but a byte plus a
    	// float for unrecognised types that were written as 0.
    	if(UnitType.isSame(UnitValue.typeOf(l), 0L)){return}
    	writeFloat2(UnitValue.valueOf(l))
    }
	override fun invalidatePanel(o_: ActionMenu?, z1: Boolean){(value as l0_2).I(o_)}
	override fun onMenuOpened(o_: ActionMenu?): Boolean {
        val callback: Window.Callback? = (value as l0_2).R()
        // The method returns true even when there is no window callback to notify.
        callback?.onMenuOpened(108, o_)
        return true
    }

    @Throws(IOException::class)
    fun decodeImageType(e_: HeaderParser): ImageType {
        // The reset in finally runs even when getType throws, so the stream must support reset for
        // the caller to read it again.
        try {
            return e_.getType(value as InputStream)
        } finally {
            (value as InputStream).reset()
        }
    }
	@Throws(IOException::class)
	override fun parseManifest(uri: Uri, k_: InputStreamHolder): Any?{
		try {
			val parser =
				(value as XmlPullParserFactory).newPullParser()
			// A null encoding is passed to setInput. Any XmlPullParserException from creating or
			// running the parser is rethrown wrapped in a ParserException.
			parser.setInput(k_, null)
			return StreamingMediaParser(uri.toString()).parse(parser) as StreamingManifest
		}catch (e: XmlPullParserException){throw ParserException.b(null, e)}
	}
	override fun setResult(e: ResultCompleter?): String {
        // A second call fails the state check, because the completer is already set.
        TextBindingAdapter.checkState("The result can only set once!", (value as ChainedFuture).completer == null)
        (value as ChainedFuture).completer = e
        return "FutureChain[" + value as ChainedFuture + "]"
    }
    fun postError(k_: QueuedRequest, e: VolleyError?) {
		// The error is wrapped in a RequestResponse and delivered through the Executor held in
		// value, such as one built by the Handler constructor.
		k_.addMarker("post-error")
		val o_ = RequestResponse(e)
		(value as Executor).execute(DeliveryTask(k_, o_, null, 8, 0))
	}
	fun postResponse(k_: QueuedRequest, o_: RequestResponse, j_: androidx.appcompat.widget.j_2?) {
		// The request is marked delivered before the marker is added and the task is posted.
		k_.markDelivered()
		k_.addMarker("post-response")
		(value as Executor).execute(DeliveryTask(k_, o_, j_, 8, 0))
	}
	override fun advancePage(view: View): Boolean{
		// The target page is the pager's current item plus one. The move happens only when the
		// provider's pager flag u is set, but true is returned either way.
		val i1 = (view as ViewPager2).currentItem + 1
		val viewPager = (value as PageAccessibilityProvider).viewPager
		if (viewPager.u) {
			viewPager.b(i1, true)
		}
		return true
	}
	@Throws(IOException::class)
	fun readId3Tag(m_: ExtractorSource, g_: FrameFilter?): MetadataEntries? {
        var b_: MetadataEntries? = null
        var i1 = 0
        while (true) {
            try {
                // Hitting end of input while peeking the 10-byte header ends the scan.
                m_.peekFully((value as ParsableBytes).data, 0, 10)
            } catch (e: EOFException) {
                break
            }
            (value as ParsableBytes).setPosition(0)
            // 4801587 is the 24-bit "ID3" tag marker
            if ((value as ParsableBytes).readUnsignedInt24() != 4801587) {
                break
            }
            (value as ParsableBytes).skipBytes(3)
            val t = (value as ParsableBytes).readSynchSafeInt()
            val i2 = t + 10
            if (b_ == null) {
                val bs = ByteArray(i2)
                // The 10 header bytes are copied ahead of the body, so the decoder gets the whole
                // tag of i2 bytes.
                System.arraycopy((value as ParsableBytes).data, 0, bs, 0, 10)
                m_.peekFully(bs, 10, t)
                b_ = Id3TagDecoder(g_).decode(bs, i2)
            } else {
                m_.advancePeekPosition(t)
            }
            i1 += i2
        }
        m_.resetPeekPosition()
        m_.advancePeekPosition(i1)
        return b_
    }
    override fun throwIfStale() {
		(value as DashSource).loader.maybeThrowError()
		val e = (value as DashSource).staleError
		if (e != null) {
			throw e
		}
	}
    override fun createLoader(c0_: MultiLoaderFactory): DataLoader {
        return when (kind) {
			// Kind 21 wraps a Uri-to-InputStream loader with the Resources held in value; every
			// other kind returns a UriDataLoader backed by this object.
			21 -> ResourceIdLoader(value as Resources, c0_.build(Uri::class.java, InputStream::class.java))
			else -> UriDataLoader(this)
		}
    }
    companion object {
        private fun audioAttributes(f_: AudioSettings): AudioAttributes {
            val builder = AudioAttributes.Builder().setContentType(f_.contentType).setFlags(f_.flags)
                .setUsage(f_.usage)
            // The capture policy is set only on SDK 29 and above, and spatialization only on 32
            // and above; lower levels leave these settings unset.
            if (StringUtils.sdkInt >= 29) {
                Api29Helper.setAllowedCapturePolicy(builder, f_.allowedCapturePolicy)
            }
            if (StringUtils.sdkInt >= 32) {
                Api32Helper.setSpatializationBehavior(builder, f_.spatializationBehavior)
            }
            return builder.build()
        }

        // Kinds without their own initial value fall back to kind 5, backed by a device quirk
        private fun initialKind(i1: Int): Int = when (i1) {
            9, 13, 23, 24, 26, 28 -> i1
            else -> 5
        }

        /**
         * Kinds 9, 13, 26, 28, 23 and 24 each get their own fresh object. Every other input gets
         * the HardwareQuirk lookup, which pairs with the fallback kind 5 chosen above.
         */
        private fun initialValue(i1: Int): Any? {
            return if (i1 != 9) {
                if (i1 != 13) {
                    if(i1 != 26){
                        if(i1 != 28){
                            if (i1 != 23) {
                                if (i1 != 24) {
                                    QuirkRegistry.get(HardwareQuirk::class.java)
                                } else {
                                    ArrayList<Any>()
                                }
                            } else {
                                val hexChars = ImageUtils.hexChars
                                ArrayDeque<Any>(0)
                            }
                        }else{
                            // If creating the factory fails, the XmlPullParserException is wrapped
                            // in a RuntimeException, so the Int constructor throws.
                            try{XmlPullParserFactory.newInstance()
                            }catch (e: XmlPullParserException){throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)}
                        }
                    }else{
                        ParsableBytes(10)
                    }
                } else {
                    HashMap<Any, Any>()
                }
            } else {
                Parcel.obtain()
            }
        }
    }
}
