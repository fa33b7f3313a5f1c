/*
 * Gathers unrelated helpers in one class with no instance state, whose interface overrides return
 * fixed, empty or pass-through answers and whose companion holds the static helpers.
 * buildSelectOptions sorts and prunes byte-string options, then hands them to the recursive
 * buildTrieDefault, which needs sorted, prefix-pruned input and flattens a trie into ints.
 * quoteBytes and unquote are a percent-escaping pair that share HEX_DIGITS. Other helpers pick
 * metadata decoders by MIME type, set load-error retry and fallback rules, parse colors from JSON
 * and register log encoders. The only shared mutable state is the reflection cache in o2_2 that
 * updateDisplayList fills on its first call.
 */
package app.shared

import alignment.BiasAlignment
import alignment.HorizontalBias
import alignment.VerticalBias

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View

import androidx.compose.ui.platform.o2_2

import bandwidth.BandwidthMeter

import binarymeta.BinaryMetadataDecoder

import bytestream.Buffer
import bytestream.ByteString
import bytestream.SelectOptions

import callbacks.ResultCallback

import charsets.CharsetConstants

import collect.ImmutableList

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader

import config.EncoderConfigurator

import coroutines.CoroutineMarker

import decoder.MetadataDecoder

import dispatchers.CoroutineDispatchers

import encoderimpl.JsonEncoderBuilder

import encoders.EncoderConfig

import engine.Resource

import events.Listener

import extractor.ExtractorInput
import extractor.SeekMap
import extractor.UnseekableSeekMap

import fallback.FallbackSelection

import files.SaveFileBlock

import format.MediaFormat

import icy.IcyDecoder

import id3.Id3Decoder

import io.sentry.e2_2
import io.sentry.f1
import io.sentry.h2_2
import io.sentry.i2_2
import io.sentry.j2_2
import io.sentry.k0_2
import io.sentry.k_2
import io.sentry.n2_2
import io.sentry.w2_2

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.logging.Level

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import json.JsonReadException
import json.JsonReader

import layout.LayoutDefaults

import lazylayout.KeyIndexMap

import loading.LoadErrorInfo

import logging.LogSink

import logrequest.AndroidClientInfo
import logrequest.AndroidClientInfoEncoder
import logrequest.AndroidClientInfoImpl
import logrequest.BatchedLogRequest
import logrequest.BatchedLogRequestEncoder
import logrequest.BatchedLogRequestImpl
import logrequest.ClientInfo
import logrequest.ClientInfoEncoder
import logrequest.ClientInfoImpl
import logrequest.LogEvent
import logrequest.LogEventEncoder
import logrequest.LogEventImpl
import logrequest.LogRequest
import logrequest.LogRequestEncoder
import logrequest.LogRequestImpl
import logrequest.NetworkConnectionInfo
import logrequest.NetworkConnectionInfoEncoder
import logrequest.NetworkConnectionInfoImpl

import metadata.MetadataDecoderFactory

import modifier.LocalKey
import modifier.LocalReadScope

import options.Options

import parser.ValueParser

import policy.FallbackOptions

import rpc.AsciiMarshaller
import rpc.ChannelStats
import rpc.SharedHelpers

import scte35.SpliceInfoDecoder

import seeking.Seeker

import selection.AdaptiveTrackSelection
import selection.BaseTrackSelection
import selection.FixedTrackSelection
import selection.TrackDefinition
import selection.TrackSelection
import selection.TrackSelectionFactory

import source.TrackGroup

import state.StateObserver

import storage.StorageOptions

import stream.LimitedBuffer

import tasks.TaskVariant

import transcoding.ResourceTranscoder

/**
 * The class has no fields, so every instance, including all the companion constants below, behaves
 * identically.
 */
class SharedUtils() : Listener, i2_2, io.sentry.clientreport.f_2, ValueParser, LocalReadScope, MetadataDecoderFactory,
	AsciiMarshaller, Seeker, ResultCallback, StateObserver, EncoderConfigurator, TrackSelectionFactory,
	ResourceTranscoder, CoroutineMarker, LogSink, KeyIndexMap {

	constructor(session: SSLSession) : this() {
		// The session values are read but not kept.
		session.cipherSuite
		val localCertificates = session.localCertificates
		if (localCertificates != null) {
			localCertificates[0]
		}
		// Asking for peer certificates throws SSLPeerUnverifiedException when the peer was not
		// verified; that case is only logged at FINE and construction still finishes.
		try {
			val peerCertificates = session.peerCertificates
			if (peerCertificates != null) {
				peerCertificates[0]
			}
		} catch (e: SSLPeerUnverifiedException) {
			ChannelStats.logger.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", session.peerHost), e)
		}
	}

	companion object {
		/**
		 * These several instances are separate objects, but with no state they are
		 * interchangeable.
		 */
		@JvmField val INSTANCE = SharedUtils()
		@JvmField val VARIANT_0 = TaskVariant(0)
		@JvmField val VARIANT_4 = TaskVariant(4)
		@JvmField val VARIANT_2 = TaskVariant(2)
		@JvmField val VARIANT_3 = TaskVariant(3)
		@JvmField val VARIANT_5 = TaskVariant(5)
		@JvmField val LAYOUT_DEFAULTS = LayoutDefaults()
		@JvmField val DEFAULT = SharedUtils()
		@JvmField val SHARED = SharedUtils()
		/**
		 * Uppercase digits indexed by a nibble value 0..15; quoteBytes uses them to write
		 * two-digit escapes.
		 */
		@JvmField val HEX_DIGITS = byteArrayOf(
			'0'.code.toByte(),
			'1'.code.toByte(),
			'2'.code.toByte(),
			'3'.code.toByte(),
			'4'.code.toByte(),
			'5'.code.toByte(),
			'6'.code.toByte(),
			'7'.code.toByte(),
			'8'.code.toByte(),
			'9'.code.toByte(),
			'A'.code.toByte(),
			'B'.code.toByte(),
			'C'.code.toByte(),
			'D'.code.toByte(),
			'E'.code.toByte(),
			'F'.code.toByte()
		)
		/**
		 * The first argument is the horizontal bias and the second the vertical one, each running
		 * from -1 (start or top) through 0 (center) to 1 (end or bottom).
		 */
		@JvmField val TOP_START = BiasAlignment(-1.0f, -1.0f)
		@JvmField val TOP_CENTER = BiasAlignment(0.0f, -1.0f)
		@JvmField val TOP_END = BiasAlignment(1.0f, -1.0f)
		@JvmField val CENTER_START = BiasAlignment(-1.0f, 0.0f)
		@JvmField val CENTER = BiasAlignment(0.0f, 0.0f)
		@JvmField val BOTTOM_START = BiasAlignment(-1.0f, 1.0f)
		@JvmField val BOTTOM_CENTER = BiasAlignment(0.0f, 1.0f)
		@JvmField val BOTTOM_END = BiasAlignment(1.0f, 1.0f)
		@JvmField val TOP = VerticalBias(-1.0f)
		@JvmField val CENTER_VERTICALLY = VerticalBias(0.0f)
		@JvmField val BOTTOM = VerticalBias(1.0f)
		@JvmField val START = HorizontalBias(-1.0f)
		@JvmField val CENTER_HORIZONTALLY = HorizontalBias(0.0f)
		@JvmField val END = HorizontalBias(1.0f)
		@JvmField val NO_OP = SharedUtils()
		@JvmField val EMPTY = SharedUtils()
		@JvmField val IDENTITY = SharedUtils()
		@JvmField val PASS_THROUGH = SharedUtils()
		@JvmField val NONE = SharedUtils()
		@JvmField val BASE = SharedUtils()
		@JvmField val PLAIN = SharedUtils()

		@JvmStatic
		fun buildSelectOptions(vararg byteStrings: ByteString): SelectOptions {
			// With no options the trie is a select node with zero choices and no prefix match, so
			// nothing can ever match.
			if (byteStrings.isEmpty()) {
				val trie: Array<ByteString> = arrayOf()
				return SelectOptions(trie, intArrayOf(0, -1))
			}
			// Sorting puts every option directly before the options it is a prefix of, which the
			// pruning loop and buildTrieDefault both depend on.
			val sortedOptions = arrayListOf(*byteStrings)
			sortedOptions.sort()

			// Maps each sorted position back to the caller's index.
			val optionsIndex = arrayListOf(*byteStrings.map { -1 }.toTypedArray())
			var callerIndex = 0
			for (byteString in byteStrings) {
				// Duplicates make binarySearch land on one of the equal entries; the require
				// further down rejects them anyway.
				optionsIndex[sortedOptions.binarySearch(byteString)] = callerIndex
				callerIndex++
			}
			// After sorting, an empty option can only be at position 0, so checking that one entry
			// is enough.
			require(sortedOptions[0].size() > 0) {
				"the empty byte string is not a supported option"
			}

			// Removes options that can never be matched because an earlier prefix wins.
			var a = 0
			while (a < sortedOptions.size) {
				val baseOption = sortedOptions[a]
				var b = a + 1

				while (b < sortedOptions.size) {
					val subOption = sortedOptions[b]

					if (!subOption.startsWith(baseOption)) {
						break
					}
					require(subOption.size() != baseOption.size()) {
						"duplicate option: $subOption"
					}
					// A longer option is dropped when its prefix was listed earlier by the caller;
					// for ["ab","abc"] the sorted indexes are [0,1], so "abc" is removed, while
					// for ["abc","ab"] they are [1,0] and both stay.
					if (optionsIndex[b] > optionsIndex[a]) {
						sortedOptions.removeAt(b)
						optionsIndex.removeAt(b)
					} else {
						b++
					}
				}
				a++
			}
			val trieBytes = Buffer()
			buildTrieDefault(0L, trieBytes, 0, sortedOptions, 0, sortedOptions.size, optionsIndex)

			// Every trie entry was written as one 4-byte int, so the buffer size divided by 4 is
			// the entry count.
			val trie = IntArray((trieBytes.size / 4).toInt())
			var i = 0
			while (!trieBytes.exhausted()) {
				trie[i] = trieBytes.readInt()
				i++
			}

			// The returned options keep the caller's order, because the trie's match values are
			// caller indexes, not sorted positions.
			@Suppress("UNCHECKED_CAST")
			val copiedOptions = byteStrings.copyOf() as Array<ByteString>
			return SelectOptions(copiedOptions, trie)
		}

		/**
		 * Forces the view to rebuild its display list by setting the private recreate flag and
		 * calling the private update method through reflection.
		 */
		@JvmStatic
		fun updateDisplayList(view: View) {
			try {
				// The flag is set before the lookup, so the lookup is attempted only once; if it
				// threw, the cached members may stay null and later calls skip them through the
				// null-safe calls.
				if (!o2_2.u) {
					o2_2.u = true
					if (Build.VERSION.SDK_INT < 28) {
						o2_2.s = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
						o2_2.t = View::class.java.getDeclaredField("mRecreateDisplayList")
					} else {
						// Newer versions hide these members, so they are looked up through Class's own reflection methods.
						o2_2.s = Class::class.java
							.getDeclaredMethod("getDeclaredMethod", String::class.java, Array<Class<*>>::class.java)
							.invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method
						val getDeclaredField = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
						o2_2.t = getDeclaredField.invoke(View::class.java, "mRecreateDisplayList") as Field
					}
					o2_2.s?.isAccessible = true
					o2_2.t?.isAccessible = true
				}
				o2_2.t?.setBoolean(view, true)
				o2_2.s?.invoke(view)
			} catch (e: Throwable) {
				// Any failure during lookup or invocation is swallowed here, so the method never
				// throws.
				o2_2.v = true
			}
		}

		@JvmStatic
		fun createLimitedBuffer(size: Int): LimitedBuffer {
			// Clamps the requested size to 4096..1048576; 100 becomes 4096 and 2000000 becomes
			// 1048576.
			val min = Math.min(1048576, Math.max(4096, size))
			return LimitedBuffer(min, Buffer())
		}

		/**
		 * Writes one node for options fromIndex until toIndex at byte offset byteStringOffset.
		 * Offsets count ints from the start of the whole trie, and nodeOffset is where trieBytes
		 * begins. A select node is [count, prefixIndex, bytes…, targets…]; a scan node is
		 * [-length, prefixIndex, bytes…, target]. A target of 0 or more is a caller index; a
		 * negative one is minus a child node's offset. For "ab","ac" at offset 0 this yields
		 * [-1,-1,97,-4, 2,-1,98,99,0,1].
		 */
		@JvmStatic
		fun buildTrieDefault(
			nodeOffset: Long,
			trieBytes: Buffer,
			byteStringOffset: Int,
			byteStrings: ArrayList<ByteString>,
			fromIndex: Int,
			toIndex: Int,
			indexes: ArrayList<Int>
		) {
			// The range must be non-empty, sorted, and every option must be at least
			// byteStringOffset long.
			require(fromIndex < toIndex)
			for (i in fromIndex until toIndex) {
				require(byteStrings[i].size() >= byteStringOffset)
			}
			var from = fromIndex
			var prefix = byteStrings[from]
			val lastByteString = byteStrings[toIndex - 1]
			val prefixIndex: Int
			// An option that ends exactly here matches when the input stops at this node, so its
			// index becomes the node's prefix match and it leaves the range.
			if (byteStringOffset == prefix.size()) {
				prefixIndex = indexes[from]
				from++
				prefix = byteStrings[from]
			} else {
				prefixIndex = -1
			}
			if (prefix.getByte(byteStringOffset) != lastByteString.getByte(byteStringOffset)) {
				// Select node: one entry for each distinct byte at this offset.
				var selectChoiceCount = 1
				for (i in from + 1 until toIndex) {
					if (byteStrings[i - 1].getByte(byteStringOffset) != byteStrings[i].getByte(byteStringOffset)) {
						selectChoiceCount++
					}
				}
				// Children start after the 2 header ints, the count byte entries and the count
				// target entries; in the example select node at offset 4 with 2 choices, that
				// gives 4 + 2 + 4 = 10.
				val childNodesOffset = selectChoiceCount * 2 + (trieBytes.size / 4 + nodeOffset + 2)
				trieBytes.writeInt(selectChoiceCount)
				trieBytes.writeInt(prefixIndex)
				for (i in from until toIndex) {
					val rangeByte = byteStrings[i].getByte(byteStringOffset)
					if (i == from || rangeByte != byteStrings[i - 1].getByte(byteStringOffset)) {
						trieBytes.writeInt(rangeByte.toInt() and 0xff)
					}
				}
				val childNodes = Buffer()
				var rangeStart = from
				while (rangeStart < toIndex) {
					val rangeByte = byteStrings[rangeStart].getByte(byteStringOffset)
					var rangeEnd = toIndex
					for (i in rangeStart + 1 until toIndex) {
						if (rangeByte != byteStrings[i].getByte(byteStringOffset)) {
							rangeEnd = i
							break
						}
					}
					// A single option that ends right after this byte needs no child node, so its
					// caller index is the target.
					if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size()) {
						trieBytes.writeInt(indexes[rangeStart])
					} else {
						// Children are gathered in a separate buffer so that every target can be
						// written before any child; each child's offset is childNodesOffset plus
						// the ints already in that buffer.
						trieBytes.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
						buildTrieDefault(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
					}
					rangeStart = rangeEnd
				}
				trieBytes.writeAll(childNodes)
			} else {
				// Scan node: a run of bytes shared by every option in the range.
				val min = Math.min(prefix.size(), lastByteString.size())
				// Counts bytes shared by the first and last option; because the range is sorted,
				// every option between them shares them too.
				var scanByteCount = 0
				var i = byteStringOffset
				while (i < min && prefix.getByte(i) == lastByteString.getByte(i)) {
					scanByteCount++
					i++
				}
				// Children follow the 2 header ints, the scanned bytes and the single target; in
				// the example scan node that is 0 + 2 + 1 + 1 = 4.
				val childNodesOffset = trieBytes.size / 4 + nodeOffset + 2 + scanByteCount + 1L
				trieBytes.writeInt(-scanByteCount)
				trieBytes.writeInt(prefixIndex)
				val scanEnd = byteStringOffset + scanByteCount
				for (j in byteStringOffset until scanEnd) {
					trieBytes.writeInt(prefix.getByte(j).toInt() and 0xff)
				}
				// When one option remains, the scan must cover it exactly to its end, and the
				// check fails otherwise.
				if (from + 1 == toIndex) {
					check(scanEnd == byteStrings[from].size())
					trieBytes.writeInt(indexes[from])
				} else {
					val childNodes = Buffer()
					trieBytes.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
					buildTrieDefault(childNodesOffset, childNodes, scanEnd, byteStrings, from, toIndex, indexes)
					trieBytes.writeAll(childNodes)
				}
			}
		}

		/**
		 * Runs the save block on the IO dispatcher with the default storage options and returns
		 * the block's result.
		 */
		@JvmStatic
		suspend fun saveFileSuspend(context: Context, file: File): Any? {
			val io = CoroutineDispatchers.IO
			val storageOptions = StorageOptions.DEFAULT
			return SharedHelpers.withContext(io, SaveFileBlock(storageOptions, context, file, null))
		}

		/**
		 * Reads one named JSON field into the event; it returns false and reads nothing for an
		 * unknown name, so the caller can handle or skip that field.
		 */
		@JvmStatic
		fun readEventField(event: e2_2, name: String, reader: f1, logger: k0_2): Boolean {
			when (name) {
				"debug_meta" -> {
					event.q = reader.i0(logger, io.sentry.f_2(24)) as io.sentry.protocol.d_2
				}
				"server_name" -> {
					event.n = reader.u0()
				}
				"contexts" -> {
					val contexts = io.sentry.f_2.e(reader, logger)
					event.e.putAll(contexts)
				}
				"environment" -> {
					event.j = reader.u0()
				}
				"breadcrumbs" -> {
					event.p = reader.T(logger, io.sentry.f_2(0))
				}
				"sdk" -> {
					event.f = reader.i0(logger, io.sentry.protocol.j_2(6)) as io.sentry.protocol.q_2
				}
				"dist" -> {
					event.o = reader.u0()
				}
				"tags" -> {
					event.h = SharedHelpers.copyMap(reader.h0() as Map<*, *>)
				}
				"user" -> {
					event.l = reader.i0(logger, io.sentry.protocol.j_2(17)) as io.sentry.protocol.c0_2
				}
				"extra" -> {
					event.r = SharedHelpers.copyMap(reader.h0() as Map<*, *>)
				}
				"event_id" -> {
					event.d = reader.i0(logger, io.sentry.protocol.j_2(8)) as io.sentry.protocol.s_2
				}
				"release" -> {
					event.i = reader.u0()
				}
				"request" -> {
					event.g = reader.i0(logger, io.sentry.protocol.j_2(3)) as io.sentry.protocol.n_2
				}
				"platform" -> {
					event.k = reader.u0()
				}
				else -> return false
			}
			return true
		}

		@JvmStatic
		fun createLoadErrorAction(retryInfo: FallbackOptions, loadErrorInfo: LoadErrorInfo): FallbackSelection? {
			// The error must be an IOException, since the cast throws otherwise; only bad HTTP
			// response codes can lead to a fallback.
			val exception = loadErrorInfo.exception as IOException

			if (exception !is HttpDataSource.InvalidResponseCodeException) {
				return null
			}

			val responseCode = exception.responseCode

			val shouldRetry = when (responseCode) {
				403, 404, 410, 416 -> true
				500, 503 -> true
				else -> false
			}

			if (!shouldRetry) {
				return null
			}

			// Fallback type 1 is preferred and excluded for five minutes; type 2 is excluded for
			// one minute; null means no fallback.
			if (retryInfo.isFallbackAvailable(1)) {
				return FallbackSelection(1, 5 * 60000L)
			}

			return if (retryInfo.isFallbackAvailable(2)) {
				FallbackSelection(2, 60000L)
			} else {
				null
			}
		}

		/**
		 * Returns -9223372036854775807 for errors that are not retried; otherwise the delay grows
		 * 1000 ms per earlier failure.
		 */
		@JvmStatic
		fun getRetryDelayMs(errorInfo: LoadErrorInfo): Long {
			val exception = errorInfo.exception as IOException

			if (exception is ParserException ||
				exception is FileNotFoundException ||
				exception is HttpDataSource.CleartextNotPermittedException ||
				exception is Loader.UnexpectedLoaderException
			) {
				return -9223372036854775807L
			}

			var cause: Throwable? = exception

			// Walks the whole cause chain, so a matching wrapped DataSourceException also stops
			// retries.
			while (cause != null) {
				// 2008: read position out of range
				if (cause is DataSourceException && cause.reason == 2008) {
					return -9223372036854775807L
				}
				cause = cause.cause
			}

			// errorCount 1 gives 0 ms, 3 gives 2000 ms, and 10 gives 9000 ms, which is capped to
			// 5000 ms.
			return (errorInfo.errorCount - 1)
				.times(1000)
				.coerceAtMost(5000)
				.toLong()
		}

		/**
		 * Takes a code point rather than a char, so characters outside the basic plane are
		 * classified too.
		 */
		@JvmStatic
		fun isPunctuation(codePoint: Int): Boolean {
			// Character types 20-24, 29 and 30 are the punctuation categories.
			val type = Character.getType(codePoint)
			return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
		}
	}

	/**
	 * An empty key map: no index has a key and no key has an index.
	 */
	override fun getKey(index: Int): Any? {
		return null
	}

	override fun getIndex(key: Any): Int {
		return -1
	}

	/**
	 * These report callbacks ignore their arguments.
	 */
	override fun c(reason: io.sentry.clientreport.d_2, item: k_2) {}

	override fun d(reason: io.sentry.clientreport.d_2, envelope: j2_2) {}

	/**
	 * The seek map is never seekable and carries the same constant duration that getRetryDelayMs
	 * returns for non-retryable errors.
	 */
	override fun createSeekMap(): SeekMap {
		return UnseekableSeekMap(-9223372036854775807L)
	}

	/**
	 * Evaluates the key's default factory on every read, so no provided value is ever returned.
	 */
	override fun LocalKey.getCurrent(): Any? {
		return defaultFactory.invoke()
	}

	override fun transcode(resource: Resource, options: Options): Resource {
		return resource
	}

	/**
	 * Passes the envelope through unchanged.
	 */
	override fun h(envelope: j2_2): j2_2 {
		return envelope
	}

	/**
	 * Percent-escapes the UTF-8 bytes of a String argument; any other type makes the cast throw.
	 * Bytes 0x20..0x7D except '%' stay as they are, so "a b" comes back unchanged, while "é" (C3
	 * A9) becomes "%C3%A9".
	 */
	override fun quoteBytes(serializable: Serializable): ByteArray {
		var bytes = (serializable as String).toByteArray(CharsetConstants.UTF_8)
		var i = 0
		while (i < bytes.size) {
			val byte = bytes[i]
			// Non-ASCII bytes are negative as signed bytes, so they fail this test and get
			// escaped.
			if (byte >= 0x20 && byte < 0x7E && byte != '%'.code.toByte()) {
				i++
				continue
			}
			// Sized for the worst case, in which every remaining byte grows to three; copyOf below
			// trims it to the bytes actually written.
			val quotedBytes = ByteArray((bytes.size - i) * 3 + i)
			if (i != 0) {
				System.arraycopy(bytes, 0, quotedBytes, 0, i)
			}
			var index = i
			while (i < bytes.size) {
				val current = bytes[i]
				if (current >= 0x20 && current < 0x7E && current != '%'.code.toByte()) {
					quotedBytes[index++] = current
				} else {
					quotedBytes[index++] = '%'.code.toByte()
					// The and 0xF masks off the sign bits that shr carries in, so 0xC3 (-61) still
					// gives digit C.
					quotedBytes[index++] = HEX_DIGITS[(current.toInt() shr 4) and 0xF]
					quotedBytes[index++] = HEX_DIGITS[current.toInt() and 0xF]
				}
				i++
			}
			bytes = quotedBytes.copyOf(index)
			break
		}
		return bytes
	}

	/**
	 * The event report callback also ignores its arguments.
	 */
	override fun j(reason: io.sentry.clientreport.d_2, event: n2_2) {}

	/**
	 * Always reports -1 and never reads from the input.
	 */
	override fun read(input: ExtractorInput): Long {
		return -1L
	}

	override fun startSeek(position: Long) {}

	/**
	 * Returns a new object on every call.
	 */
	override fun q(): h2_2 {
		return w2_2()
	}

	/**
	 * Reads three numbers and an optional fourth for alpha, either bare or wrapped in an array.
	 */
	@Throws(JsonReadException::class)
	override fun readColor(context: JsonReader, scale: Float): Any {
		// Token 1 starts an array, token 7 is a number.
		val isArray = context.peek() == 1
		if (isArray) {
			context.beginArray()
		}
		var r = context.nextDouble()
		var g = context.nextDouble()
		var b = context.nextDouble()
		// Without a fourth number, alpha defaults to 1.0, which becomes 255 when the color is
		// scaled.
		var a = if (context.peek() == 7) context.nextDouble() else 1.0
		if (isArray) {
			context.endArray()
		}

		// Colors given in the 0..1 range are scaled to 0..255.
		if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
			r *= 255.0
			g *= 255.0
			b *= 255.0
			// Alpha is scaled only when the color channels were, so [1,1,1,128] keeps alpha 128
			// while r, g and b become 255.
			if (a <= 1.0) {
				a *= 255.0
			}
		}

		// toInt truncates, so 0.5 scaled to 127.5 becomes 127.
		return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
	}

	/**
	 * Reverses quoteBytes and returns a String. If every byte is printable and no '%' has two
	 * bytes after it, the bytes are used as they stand; otherwise escapes are decoded and the
	 * result is read as UTF-8.
	 */
	override fun unquote(bytes: ByteArray): Any {
		var i = 0
		while (i < bytes.size) {
			val byte = bytes[i]
			// A '%' in the last two positions cannot start an escape, so it counts as plain.
			if (byte >= 0x20 && byte < 0x7E && (byte.toInt() != '%'.code || i + 2 >= bytes.size)) {
				i++
				continue
			}
			val bb = ByteBuffer.allocate(bytes.size)
			var j = 0
			while (j < bytes.size) {
				// Only a '%' followed by two hex digits is decoded; "%zz" fails to parse and the
				// '%' is copied as it is.
				if (bytes[j].toInt() == '%'.code && j + 2 < bytes.size) {
					try {
						bb.put(Integer.parseInt(String(bytes, j + 1, 2, CharsetConstants.US_ASCII), 16).toByte())
						j += 3 // Consume the three characters
						continue
					} catch (ignored: NumberFormatException) {
						// Not actually an escape sequence, just include in output
					}
				}
				bb.put(bytes[j])
				j++
			}
			// Only the filled part of the buffer, up to its position, is decoded.
			return String(bb.array(), 0, bb.position(), CharsetConstants.UTF_8)
		}
		// This constructor puts each byte into the low half of a char with a zero high byte, which
		// maps printable ASCII bytes straight to the same characters.
		@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
		return java.lang.String(bytes, 0).toString()
	}

	/**
	 * Accepts every value.
	 */
	override fun test(value: Any?): Boolean {
		return true
	}

	fun requireNameAndMessage(name: String, message: String) {
		// No-op.
	}

	fun mapCodecType(mediaType: Int): Int {
		return if (mediaType == 7) 6 else 3
	}

	/**
	 * Accepts exactly the MIME types createDecoder handles, so checking here first avoids its
	 * exception.
	 */
	fun isMetadataFormat(sampleFormat: MediaFormat): Boolean {
		val mimeType = sampleFormat.sampleMimeType
		return ("application/id3" == mimeType
				|| "application/x-emsg" == mimeType
				|| "application/x-scte35" == mimeType
				|| "application/x-icy" == mimeType
				|| "application/vnd.dvb.ait" == mimeType)
	}

	/**
	 * emsg and AIT share one decoder class but get different constructor arguments.
	 */
	fun createDecoder(format: MediaFormat): MetadataDecoder {
		return when (format.sampleMimeType) {
			"application/x-emsg" -> BinaryMetadataDecoder(
				1
			)
			"application/id3" -> Id3Decoder(
				null
			)
			"application/x-scte35" -> SpliceInfoDecoder()
			"application/x-icy" -> IcyDecoder()
			"application/vnd.dvb.ait" -> BinaryMetadataDecoder(
				0
			)
			else -> throw IllegalArgumentException(
				"Attempted to create decoder for unsupported MIME type: " +
				format.sampleMimeType
			)
		}
	}

	/**
	 * Returns an array that runs parallel to trackGroups, with one selection per usable group.
	 */
	fun createChunkSources(trackGroups: Array<TrackDefinition?>, dataSource: BandwidthMeter): Array<TrackSelection?> {
		val selections = AdaptiveTrackSelection.getAdaptationCheckpoints(trackGroups)
		val newTrackChunkSources: Array<TrackSelection?> = arrayOfNulls<TrackSelection>(trackGroups.size)

		for (trackGroupIndex in trackGroups.indices) {
			val tracks = trackGroups[trackGroupIndex]
			// Null or empty groups leave a null at their position.
			if (tracks == null || tracks.tracks.isEmpty()) continue

			val trackChunkSource: BaseTrackSelection
			// Single track selection
			if (tracks.tracks.size == 1) {
				trackChunkSource = FixedTrackSelection(tracks.tracks[0], tracks.type, tracks.group)
			} else {
				// Adaptive track selection
				val trackGroup: TrackGroup = tracks.group
				val type = tracks.type
				// Checkpoints come from the list computed for all groups and are read at the same
				// index as the group.
				val checkpoints = selections.get(trackGroupIndex) as ImmutableList
				trackChunkSource = AdaptiveTrackSelection(
					trackGroup,
					tracks.tracks,
					type,
					dataSource,
					10000,
					25000L,
					25000L,
					checkpoints
				)
			}
			newTrackChunkSources[trackGroupIndex] = trackChunkSource
		}

		return newTrackChunkSources
	}

	/**
	 * Each encoder is registered under both the interface and its implementation class, so a value
	 * typed as either one has an encoder.
	 */
	fun configureEncoders(encoderConfig: EncoderConfig) {
		val batchedLogRequestEncoder = BatchedLogRequestEncoder.INSTANCE
		// The config must be a JsonEncoderBuilder; any other type makes the cast throw.
		val builder = encoderConfig as JsonEncoderBuilder
		builder.registerEncoder(BatchedLogRequest::class.java, batchedLogRequestEncoder)
		builder.registerEncoder(BatchedLogRequestImpl::class.java, batchedLogRequestEncoder)

		val logRequestEncoder = LogRequestEncoder.INSTANCE
		builder.registerEncoder(LogRequest::class.java, logRequestEncoder)
		builder.registerEncoder(LogRequestImpl::class.java, logRequestEncoder)

		val clientInfoEncoder = ClientInfoEncoder.INSTANCE
		builder.registerEncoder(ClientInfo::class.java, clientInfoEncoder)
		builder.registerEncoder(ClientInfoImpl::class.java, clientInfoEncoder)

		val androidClientInfoEncoder = AndroidClientInfoEncoder.INSTANCE
		builder.registerEncoder(AndroidClientInfo::class.java, androidClientInfoEncoder)
		builder.registerEncoder(AndroidClientInfoImpl::class.java, androidClientInfoEncoder)

		val logEventEncoder = LogEventEncoder.INSTANCE
		builder.registerEncoder(LogEvent::class.java, logEventEncoder)
		builder.registerEncoder(LogEventImpl::class.java, logEventEncoder)

		val networkConnectionInfoEncoder = NetworkConnectionInfoEncoder.INSTANCE
		builder.registerEncoder(NetworkConnectionInfo::class.java, networkConnectionInfoEncoder)
		builder.registerEncoder(NetworkConnectionInfoImpl::class.java, networkConnectionInfoEncoder)
	}
}
