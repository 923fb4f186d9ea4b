/*
 * One object implements callback interfaces from several libraries. apply and isValid switch on
 * the final kind, and both then methods branch on it. accept, onSuccess, process and onEvent
 * behave the same for every kind. apply turns Cursor rows into a flag, a Long or a joined byte
 * array, or encodes a Report or Message to bytes. isValid checks string length or long sign. The
 * caller must pass the argument type that the chosen kind casts to, or a ClassCastException is
 * thrown.
 */
package app.ui2;

import android.database.Cursor;

import callback.CallbackEvent;
import callback.EventCallback;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;
import com.yandex.mobile.ads.impl.bo;

import consumer.EventConsumer;

import conversion.Transformer;

import encoding.StreamEncoder;

import expression.ExpressionDefaults;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import message.Message;

import registry.RegistrarProcessor;

import report.Report;

import serialization.ReportSerializer;

import storage.StoreFunction;

import update.UpdateResult;
import update.UpdateState;

import validation.ValueValidator;

/** Shared callback object; the kind picks what each callback does. */
public final class MultiHandler implements ValueValidator, StoreFunction, Transformer, RegistrarProcessor,
        EventCallback, EventConsumer, Continuation, SuccessContinuation, OnSuccessListener, bo {
    /**
     * Set once in the constructor; it selects the branch in apply, isValid and both then methods.
     */
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        ((com.monetization.ads.exo.drm.f_2.a_2) obj).c();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 reports whether the cursor has any rows at all, without moving it.
                return ((Cursor) obj).getCount() > 0;
            case 1:
                // Kind 1 advances the cursor by one row and returns whether a row was there.
                return ((Cursor) obj).moveToNext();
            case 2: {
                Cursor cursor = (Cursor) obj;
                // Kind 2 returns column 0 of the next row as a Long, or null when no row remains.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            case 3: {
                // Joins the blobs of all rows into one array
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // A first pass collects each blob and sums the lengths, so the second pass can
                // copy into one array of exact size. For example, blobs of 3 and 2 bytes give a
                // 5-byte result, copied at offsets 0 and 3. With no rows the result is an empty
                // array.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    byte[] chunk = (byte[]) arrayList.get(i);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
            case 21: {
                Report report = (Report) obj;
                // Kind 21 serializes the report to a string and returns that string's UTF-8 bytes.
                return ReportSerializer.instance.serialize(report).getBytes(Charset.forName("UTF-8"));
            }
            default: {
                // Every kind other than 0, 1, 2, 3 and 21 treats the argument as a Message and
                // encodes it into an in-memory stream.
                Message message = (Message) obj;
                StreamEncoder encoder = com.google.firebase.messaging.p_2.a;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(message, stream);
                } catch (IOException ignored) {
                }
                // If encode throws IOException, the bytes that reached the stream before the
                // failure are returned.
                return stream.toByteArray();
            }
        }
    }

    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list, the same for every kind.
        return componentRegistrar.getComponents();
    }

    @Override
    public final void onEvent(CallbackEvent event) {
    }

    @Override
    public final boolean isValid(Object obj) {
        // The unused companion reads below keep their classes initialised as before.
        switch (this.kind) {
            // Kinds 1, 3, 5, 7, 25, 27 and every unlisted kind accept only strings of at least one
            // character, so an empty string fails.
            case 1:
                return ((String) obj).length() >= 1;
            case 3:
                return ((String) obj).length() >= 1;
            case 5:
                return ((String) obj).length() >= 1;
            case 7:
                return ((String) obj).length() >= 1;
            case 9: {
                // Kinds 9, 11, 13, 15 and 16 through 23 accept any long of zero or more: 0 passes
                // and -1 fails. A null argument throws on unboxing.
                long longValue = (Long) obj;
                ExpressionDefaults defaults = AnimationSpec.defaults;
                return longValue >= 0L;
            }
            case 11: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = AnimationSpec.defaults;
                return longValue >= 0L;
            }
            case 13: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = AnimationSpec.defaults;
                return longValue >= 0L;
            }
            case 15: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = AnimationSpec.defaults;
                return longValue >= 0L;
            }
            case 16: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = TimingSpec.defaults;
                return longValue >= 0L;
            }
            case 17: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = TimingSpec.defaults;
                return longValue >= 0L;
            }
            case 18: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = TimingSpec.defaults;
                return longValue >= 0L;
            }
            case 19: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = TimingSpec.defaults;
                return longValue >= 0L;
            }
            case 20: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = TimingSpec.defaults;
                return longValue >= 0L;
            }
            case 21: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = TimingSpec.defaults;
                return longValue >= 0L;
            }
            case 22: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = TimingSpec.defaults;
                return longValue >= 0L;
            }
            case 23: {
                long longValue = (Long) obj;
                ExpressionDefaults defaults = TimingSpec.defaults;
                return longValue >= 0L;
            }
            case 25: {
                String s = (String) obj;
                LayoutConverters defaults = LabelStyle.defaults;
                return s.length() >= 1;
            }
            case 27: {
                String s = (String) obj;
                LayoutConverters defaults = LabelStyle.defaults;
                return s.length() >= 1;
            }
            default: {
                String s = (String) obj;
                LayoutConverters defaults = LabelStyle.defaults;
                return s.length() >= 1;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // For every kind, hands the app set ID info to a static helper.
        com.inmobi.media.v0_2.a((AppSetIdInfo) obj);
    }

    @Override
    public final Task then(Object obj) {
        // Both branches return an already-completed Task whose result is null. The cast only
        // enforces the argument type.
        switch (this.kind) {
            case 25: {
                UpdateResult result = (UpdateResult) obj;
                return Tasks.forResult(null);
            }
            default: {
                UpdateState state = (UpdateState) obj;
                return Tasks.forResult(null);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        // Returns a boxed Integer: 403 for kind 22 and -1 for any other kind. The task argument is
        // not read.
        switch (this.kind) {
            case 22: {
                Object instance = com.google.firebase.messaging.i_2.c;
                return 403;
            }
            default: {
                Object instance = com.google.firebase.messaging.i_2.c;
                return -1;
            }
        }
    }
}
