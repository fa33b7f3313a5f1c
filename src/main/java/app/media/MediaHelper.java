/*
 * Combines many separate interface roles in one class, and the int type field decides which empty
 * collection construct() returns. Static helpers turn text, button and text-model protos into
 * models and throw IllegalArgumentException when a required color or text model is missing.
 * startCodec builds a MediaCodec by name and then configures and starts it, with each step between
 * NavControllerFinder.beginSection and endSection calls, and releases the codec if a step fails.
 * Other methods write a GIF's raw bytes to a file, rebuild named components around a
 * ComponentFactory, and parse the first line of a stream, while the frame, reset, finish and
 * release callbacks do nothing.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.dispatch.CodecConfig;
import app.dispatch.CodecHandle;
import app.dispatch.ComponentProcessor;
import app.dispatch.DefaultCodecHandle;
import app.support.MultiRoleHolder;

import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.internal.ObjectConstructor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.text.s_2;

import registry.Registrar;
import encoding.EncodeOptions;
import encoding.ResourceEncoder;
import model.ButtonModel;
import model.ButtonWithText;
import model.TextModel;
import engine.Resource;
import components.Component;
import components.ComponentRegistrarInterface;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import builder.ModelBuilder;
import util.NavControllerFinder;
import factory.ComponentFactory;
import attribution.AttributionSource;
import gif.GifDrawableWrapper;
import proto.ButtonProto;
import proto.TextModelProto;
import proto.TextProto;
import upstream.DataReader;
import upstream.DataSource;
import upstream.InputStreamHolder;
import parsing.StringUtils;
import fileio.GifIO;
import gifdecoder.GifBytes;

public class MediaHelper implements FrameEncoder, ResourceEncoder, Registrar, ComponentProcessor, DataSource, DataReader, ComponentRegistrarInterface, ObjectConstructor {
    /**
     * The type code is read only by construct().
     */
    public MediaHelper(int i) {
        this.type = i;
    }
    /**
     * The argument is ignored; type 11 has no case in construct() and so yields a LinkedHashMap.
     */
    public MediaHelper(Object obj) {
        this(11);
    }
    /**
     * Type 8 also falls to construct()'s default branch.
     */
    public MediaHelper() {
        this(8);
    }

    /**
     * The codec is looked up by the exact name in config.codecInfo, and that name is part of the
     * section label.
     */
    public static MediaCodec createCodec(CodecConfig config) throws IOException {
        String codecName = config.codecInfo.name;
        String message = "createCodec:" + codecName;
        NavControllerFinder.beginSection(message);
        MediaCodec mCodec = MediaCodec.createByCodecName(codecName);
        NavControllerFinder.endSection();
        return mCodec;
    }

    /**
     * A proto equal to the default instance leaves the builder's button unset; otherwise the
     * button needs a color plus a text model that has a color.
     */
    public static ButtonModel createButtonModel(TextProto textProto, ButtonProto buttonProto) {
        ModelBuilder modelBuilderNewModelBuilder = newModelBuilder(textProto);
        if (!buttonProto.equals(ButtonProto.getDefaultInstance())) {
            // The holder serves as a pair: primary holds the button color and secondary holds the
            // TextModel.
            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(2, 0);
            if (!TextUtils.isEmpty(buttonProto.getButtonHexColor())) {
                multiRoleHolder.primary = buttonProto.getButtonHexColor();
            }
            if (buttonProto.hasText()) {
                TextModelProto protoT = buttonProto.getTextModel();
                String protoText = null;
                // Empty text becomes null, so the text is optional while the color below is not.
                String protoText2 = TextUtils.isEmpty(protoT.getText()) ? null : protoT.getText();
                if(!TextUtils.isEmpty(protoT.getHexColor())) {
                    protoText = protoT.getHexColor();
                }
                if (TextUtils.isEmpty(protoText)) {
                    throw new IllegalArgumentException("Text model must have a color");
                }
                multiRoleHolder.secondary =  new TextModel(protoText2, protoText);

            }
            // Checked after the text model, so a missing button color throws even when the text is
            // valid.
            if (TextUtils.isEmpty((String) multiRoleHolder.primary)) {
                throw new IllegalArgumentException("Button model must have a color");
            }
            // This is still null when the proto has no text, which rejects the button.
            TextModel model = (TextModel) multiRoleHolder.secondary;
            if (model == null) {
                throw new IllegalArgumentException("Button model must have text");
            }

            modelBuilderNewModelBuilder.button =  new ButtonWithText(model, (String) multiRoleHolder.primary);
        }
        return modelBuilderNewModelBuilder.build();
    }

    /**
     * The text comes first and the color second; for example color "#FFF" with empty text gives
     * TextModel(null, "#FFF").
     */
    public static TextModel createTextModel(TextModelProto proto) {
        String text = TextUtils.isEmpty(proto.getHexColor()) ? null : proto.getHexColor();
        String text2 = !TextUtils.isEmpty(proto.getText()) ? proto.getText() : null;
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Text model must have a color");
        }

        TextModel object = new TextModel(text2, text);

        return object;
    }

    /**
     * The content is set only when it is non-empty; otherwise the builder keeps what its
     * constructor set.
     */
    public static ModelBuilder newModelBuilder(TextProto textProto) {
        ModelBuilder builder = new ModelBuilder(0);
        if (!TextUtils.isEmpty(textProto.getContent())) {
            String text = textProto.getContent();

            if (!TextUtils.isEmpty(text)) {
                builder.content = text;
            }
        }
        return builder;
    }

    // Searches the constants from the last one; falls back to UNATTRIBUTED when none matches
    public static AttributionSource parseSource(String att){
        // A null input skips the search and returns this default.
        AttributionSource attSource = AttributionSource.UNATTRIBUTED;
        if (att != null) {
            AttributionSource[] enums = AttributionSource.values();
            int index = enums.length;

            while(true) {
                AttributionSource enums1;
                do {
                    // Pre-decrementing from length means the first index checked is length - 1,
                    // and reaching -1 ends the search with null.
                    if (--index < 0) {
                        enums1 = null;
                        break;
                    }

                    enums1 = enums[index];
                } while(!s_2.j(enums1.name(), att));
                // enums1 is null only when no constant passed s_2.j, so the default is kept.
                if (enums1 != null) {
                    attSource = enums1;
                }
                break;
            }
        }
        return attSource;
    }

    @Override
    public final boolean encodeToFile(Object resource, File file, EncodeOptions options) {
        Resource resourceP2 = (Resource) resource;
        GifDrawableWrapper gifWrapper = (GifDrawableWrapper) resourceP2.get();
        // A read-only view has its own position and limit, so writing it out leaves rawData's
        // position unchanged.
        ByteBuffer buffer = ((GifBytes) gifWrapper.state.frameLoader.decoder).rawData.asReadOnlyBuffer();
        try {
            GifIO.toFile(buffer, file);
        } catch (IOException e) {
            // Priority 5 is Log.WARN, so the message is logged only when warnings are loggable for
            // this tag.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }

            // An I/O failure is reported as false, not thrown.
            return false;
        }

        return true;
    }


    @Override
    public final int getEncodeStrategy(EncodeOptions options) {
        // The same strategy value is returned whatever options are passed.
        return 1;
    }

    @Override
    public final List wrapComponents(ComponentRegistrar registrar) {
        List<Component> components = (List<Component>) registrar.getComponents();

        ArrayList<Component> list = new ArrayList<>();

        for (Component component: components) {
            String cString = component.name;
            if(cString != null) {
                ComponentFactory cf = new ComponentFactory(cString, 1, component);

                // Every field is copied except the factory, which is replaced by one that wraps
                // the original component.
                Component newComponent = new Component(cString, component.providedInterfaces, component.dependencies, component.instantiation, component.type, cf,
                        component.publishedEvents);
                component = newComponent;
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public final void setFrame(Bitmap bitmap, BitmapPool pool) {
    }

    /**
     * The result is 1.0 for any input.
     */
    public float getScaleFactor(float x2, float y2) {
        return 1.0f;
    }

    @Override
    public final void reset(){

    }

    @Override
    public final void finish() {
    }

    @Override
    public final void onRelease(Object object) {

    }

    @Override
    public final Object construct() {
        // Type 18 gives a LinkedHashSet, 19 a ConcurrentSkipListMap, and any other value a
        // LinkedHashMap; default sitting between the cases does not change this.
        switch (this.type) {
            case 18:
                return new LinkedHashSet();
                default:
                    return new LinkedHashMap();
                    case 19:
                        return new ConcurrentSkipListMap();
        }
    }

    @Override
    public final Object parseFirstLine(Uri uri, InputStreamHolder p1) throws IOException {
        // Only the first line is read, and on an empty stream readLine's null is passed to
        // StringUtils.parse.
        String line = new BufferedReader(new InputStreamReader(p1)).readLine();
        return StringUtils.parse(line);
    }

    @Override
    public final CodecHandle startCodec(CodecConfig config) throws IOException {
        // Starting at null lets the catch block tell whether createCodec produced a codec before
        // the failure.
        MediaCodec codec = null;
        try {
            codec = createCodec(config);
            NavControllerFinder.beginSection("configureCodec");
            // Flags 0 configures without MediaCodec.CONFIGURE_FLAG_ENCODE.
            codec.configure(config.format, config.surface, config.crypto, 0);
            NavControllerFinder.endSection();
            NavControllerFinder.beginSection("startCodec");
            codec.start();
            NavControllerFinder.endSection();
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
        // The returned handle now holds the started codec.
        return new DefaultCodecHandle(codec);
    }

    /**
     * Set only by the constructors here and switched on in construct().
     */
    public int type;
}
