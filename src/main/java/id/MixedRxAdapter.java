/*
 * Multi-purpose adapter whose int kind selects the behaviour of each interface method: Rx mappers,
 * predicates and a three-way combiner, JSON readers for crash-report records, and a Firebase
 * component factory. The same kind number can mean different things per method; 18 is an error
 * mapper in apply but a profile-key filter in test. The parsers share one pattern: read known
 * keys, skip unknown ones, then build the record or throw IllegalStateException naming each
 * missing required property. Nested lists reuse the class with kind 25, which falls through to the
 * generic value reader.
 */
package id;

import json.JsonParsers;

import crashreport.CharsetHolder;
import crashreport.NativeLibraryInfo;
import crashreport.NativeMemoryRegion;
import crashreport.RolloutAssignment;
import crashreport.RolloutAssignmentBuilder;
import crashreport.SourceFileInfo;
import crashreport.StackFrameSet;

import pricing.RideStatusSets;
import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.ComponentFactory;

import filters.FilterPredicate;

import format.MessageFormatter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.util.Optional;
import java.util.stream.Collectors;

import listeners.ListenerMarker;
import listeners.ListenerRegistry;
import listeners.SingletonHolder;

import model.ConfigSnapshot;

import payment.PaymentRecord;
import Kd.PaymentStatus;
import payment.ResponseBody;

import session.SessionEvent;

import signal.ClearSignal;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import driverstatus.ConnectionStatus;
import domain.PagingList;
import domain.PresenceState;
import domain.ProfileKey;

public final class MixedRxAdapter implements Function, Function3, BiPredicate, Predicate, ComponentFactory {
    /**
     * Chosen at construction and never changed; each method switches on it, so an instance is only
     * meaningful for the methods whose cases cover its value.
     */
    public final int kind;

    public MixedRxAdapter(int i) {
        this.kind = i;
    }

    /**
     * Yields true only when the status is neither BUSY nor BUSY_AVAILABLE_FOR_JOB and is either
     * ONLINE or the flag is set; the clear signal is only cast, not read. Examples: OFFLINE with
     * true gives true, ONLINE with false gives true, BUSY with true gives false.
     */
    @Override
    public final Object apply(Object first, Object second, Object third) {
        ClearSignal clearSignal = (ClearSignal) first;
        ConnectionStatus connectionStatus = (ConnectionStatus) second;
        Boolean bool = (Boolean) third;
        return Boolean.valueOf(connectionStatus != ConnectionStatus.BUSY && connectionStatus != ConnectionStatus.BUSY_AVAILABLE_FOR_JOB && (connectionStatus == ConnectionStatus.ONLINE || bool.booleanValue()));
    }

    /**
     * Single-argument mapper; branches extract fields, filter collections or replace the input
     * with a constant, and any kind without its own case (6, 7, 18 and others) wraps the input
     * throwable in a failing Maybe about geocoding.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        Object value;
        Object result;
        // Shared return value for kinds 8 and 19, which ignore their input.
        ClearSignal clearSignal = ClearSignal.INSTANCE;
        switch (this.kind) {
            case 0:
                value = ((PagingList) obj).items;
                return value;
            case 1:
                value = ((PagingList) obj).items;
                return value;
            case 2:
                ArrayList arrayList = ((PagingList) obj).items;
                // A null items list counts as size zero, so a PagingList with no list maps to
                // false instead of throwing.
                boolean hasItems = (arrayList == null ? 0 : arrayList.size()) > 0;
                Boolean boxed = Boolean.valueOf(hasItems);
                result = boxed;
                return result;
            case 3:
                // An empty Optional throws the NoSuchElementException that ConstantSupplier(0)
                // supplies; a present value is cast to String.
                value = (String) ((Optional<?>) obj).orElseThrow((java.util.function.Supplier<java.util.NoSuchElementException>) new ConstantSupplier(0));
                return value;
            case 4:
                List list = ((PresenceState) obj).entries;
                // Downstream always gets a list; null entries become an immutable empty list.
                if (list == null) {
                    list = Collections.emptyList();
                }
                return list;
            case 5:
                // An empty Optional maps to false.
                result = Boolean.valueOf(((Boolean) ((Optional) obj).orElse(Boolean.FALSE)).booleanValue());
                return result;
            case 6:
            case 7:
            case 18:
            default:
                // Returned rather than thrown, so the caller receives a failing Maybe whose cause
                // is the incoming throwable.
                return Maybe.error(new Exception("Error on geocoding on android platform.", (Throwable) obj));
            case 8:
                ConfigSnapshot configSnapshot = (ConfigSnapshot) obj;
                TimeUnit unit = ConnectionDependencies.DEFAULT_UNIT;
                // The result does not depend on the snapshot: kind 8 always yields
                // ClearSignal.INSTANCE.
                return clearSignal;
            case 9:
                TimeUnit defaultUnit = ConnectionDependencies.DEFAULT_UNIT;
                // Kind 9 maps every input to true.
                return Boolean.TRUE;
            case 10:
                // Kinds 10, 12, 14 and 16 each keep the elements passing a different
                // FilterPredicate and collect them into a Set, so duplicates collapse and order is
                // not kept; kind 13 collects to a List and keeps both.
                return (Set) ((Collection) obj).stream().filter(new FilterPredicate(13)).collect(Collectors.toSet());
            case 11:
                // Returns a boxed Boolean, true if at least one element passes; an empty
                // collection gives false.
                return ((Collection) obj).stream().anyMatch(new FilterPredicate(15));
            case 12:
                return (Collection) ((Collection) obj).stream().filter(new FilterPredicate(16)).collect(Collectors.toSet());
            case 13:
                return (Collection) ((Collection) obj).stream().filter(new FilterPredicate(17)).collect(Collectors.toList());
            case 14:
                return (Collection) ((Collection) obj).stream().filter(new FilterPredicate(14)).collect(Collectors.toSet());
            case 15:
                Collection collection = (Collection) obj;
                // An empty collection becomes a Maybe that completes with no value, so later steps
                // skip it; otherwise the same collection is emitted.
                return collection.isEmpty() ? MaybeEmpty.INSTANCE : Maybe.just(collection);
            case 16:
                return (Collection) ((Collection) obj).stream().filter(new FilterPredicate(18)).collect(Collectors.toSet());
            case 17:
                // Identity pass-through that only narrows the type.
                return (Collection) obj;
            case 19:
                SessionEvent orderEvent = (SessionEvent) obj;
                // The event is dropped; every event becomes the clear signal.
                return clearSignal;
            case 27:
                // Unwraps the value field of a response body.
                value = ((ResponseBody) obj).value;
                return value;
        }
    }

    /**
     * Reads one JSON object into a crash-report record chosen by kind; the reader must sit at the
     * start of that object (or of any value, for other kinds) and ends just after it. Validation
     * runs after endObject, so a missing field is reported only once the whole object has been
     * consumed.
     */
    public final Object readModel(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 20:
                jsonReader.beginObject();
                String libraryName = null;
                String arch = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // getClass() throws NullPointerException early if the name were null, before
                    // the string switch.
                    nextName.getClass();
                    switch (nextName) {
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            // Unknown keys are skipped, so extra fields do not fail the parse.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // All three strings are required. If only libraryName was present, the
                // missing-names text is " arch buildId", each name prefixed by a space.
                if (arch != null && libraryName != null && buildId != null) {
                    return new NativeLibraryInfo(arch, libraryName, buildId);
                }
                StringBuilder sb = new StringBuilder();
                if (arch == null) {
                    sb.append(" arch");
                }
                if (libraryName == null) {
                    sb.append(" libraryName");
                }
                if (buildId == null) {
                    sb.append(" buildId");
                }
                throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", sb));
            case 21:
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String fileFieldName = jsonReader.nextName();
                    fileFieldName.getClass();
                    if (!fileFieldName.equals("filename")) {
                        if (!fileFieldName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Contents arrive as Base64 text without line breaks and are decoded
                            // into raw bytes.
                            contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        filename = jsonReader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                jsonReader.endObject();
                // Both filename and decoded contents are required; either one missing yields a
                // message naming it.
                if (filename != null && contents != null) {
                    return new SourceFileInfo(filename, contents);
                }
                StringBuilder missingFile = new StringBuilder();
                if (filename == null) {
                    missingFile.append(" filename");
                }
                if (contents == null) {
                    missingFile.append(" contents");
                }
                throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", missingFile));
            case 22:
                // Fields are collected into a builder; whatever it requires is checked in build(),
                // not here.
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String rolloutFieldName = jsonReader.nextName();
                    rolloutFieldName.getClass();
                    switch (rolloutFieldName) {
                        case "rolloutVariant":
                            // rolloutVariant is a nested object with its own rolloutId and
                            // variantId, both required; a missing one aborts the whole parse, not
                            // just this field.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantFieldName = jsonReader.nextName();
                                variantFieldName.getClass();
                                if (!variantFieldName.equals("variantId")) {
                                    if (!variantFieldName.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        rolloutId = jsonReader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                builder.rolloutVariant = new RolloutAssignment(rolloutId, variantId);
                                break;
                            } else {
                                StringBuilder missingVariant = new StringBuilder();
                                if (rolloutId == null) {
                                    missingVariant.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    missingVariant.append(" variantId");
                                }
                                throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", missingVariant));
                            }
                        // parameterValue and parameterKey are stored as read; a null string throws
                        // NullPointerException naming the field.
                        case "parameterValue":
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.parameterValue = parameterValue;
                            break;
                        case "parameterKey":
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.parameterKey = parameterKey;
                            break;
                        case "templateVersion":
                            builder.templateVersion = jsonReader.nextLong();
                            // Bit 1 of setFlags records that templateVersion was seen, since a
                            // long of 0 cannot tell set from unset.
                            builder.setFlags |= 1;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.build();
            case 23:
                jsonReader.beginObject();
                String threadName = null;
                List frames = null;
                int importance = 0;
                // Bit 1 marks that importance was read, so an explicit importance of 0 is told
                // apart from a missing one.
                byte threadFlags = 0;
                while (jsonReader.hasNext()) {
                    String threadFieldName = jsonReader.nextName();
                    threadFieldName.getClass();
                    switch (threadFieldName) {
                        case "name":
                            threadName = jsonReader.nextString();
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            importance = jsonReader.nextInt();
                            threadFlags = (byte) (threadFlags | 1);
                            break;
                        case "frames":
                            // Frames are a JSON array whose elements are read by a kind 25
                            // instance, which takes the default branch and reads each element as a
                            // generic value.
                            frames = JsonParsers.readList(jsonReader, new MixedRxAdapter(25));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Comparing threadFlags to 1 works because bit 1 is the only bit ever set here.
                if (threadFlags == 1 && threadName != null && frames != null) {
                    return new StackFrameSet(importance, threadName, frames);
                }
                StringBuilder missingThread = new StringBuilder();
                if (threadName == null) {
                    missingThread.append(" name");
                }
                if ((threadFlags & 1) == 0) {
                    missingThread.append(" importance");
                }
                if (frames == null) {
                    missingThread.append(" frames");
                }
                throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", missingThread));
            case 24:
                jsonReader.beginObject();
                String uuid = null;
                String imageName = null;
                long baseAddress = 0;
                long size = 0;
                // Bit 1 marks baseAddress and bit 2 marks size; (imageFlags & 3) == 3 needs both.
                // Example: with only size read the flags are 2, so the message lists "
                // baseAddress".
                byte imageFlags = 0;
                while (jsonReader.hasNext()) {
                    String imageFieldName = jsonReader.nextName();
                    imageFieldName.getClass();
                    switch (imageFieldName) {
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            imageFlags = (byte) (imageFlags | 1);
                            break;
                        case "uuid":
                            // uuid is optional: it is Base64-decoded, turned into text with the
                            // shared charset, and may stay null in the record.
                            uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), CharsetHolder.CHARSET);
                            break;
                        case "name":
                            imageName = jsonReader.nextString();
                            if (imageName == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = jsonReader.nextLong();
                            imageFlags = (byte) (imageFlags | 2);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if ((imageFlags & 3) == 3 && imageName != null) {
                    return new NativeMemoryRegion(baseAddress, size, imageName, uuid);
                }
                StringBuilder missingImage = new StringBuilder();
                if ((imageFlags & 1) == 0) {
                    missingImage.append(" baseAddress");
                }
                if ((imageFlags & 2) == 0) {
                    missingImage.append(" size");
                }
                if (imageName == null) {
                    missingImage.append(" name");
                }
                throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", missingImage));
            default:
                // Any other kind reads the next value generically, which is how the kind 23 frame
                // elements are read.
                return JsonParsers.readValue(jsonReader);
        }
    }

    /**
     * Kind 18 keeps session events whose profile key is in the supported set; every other kind
     * keeps payment records unless their status is PROCESSING or PROCESSING_3DS, so payments still
     * being processed are filtered out.
     */
    @Override
    public final boolean test(Object obj) {
        boolean matches;
        switch (this.kind) {
            case 18:
                ProfileKey profileKey = ((SessionEvent) obj).getProfileKey();
                matches = RideStatusSets.supportedKeys.contains(profileKey);
                break;
            default:
                PaymentStatus paymentStatus = ((PaymentRecord) obj).status;
                if (paymentStatus != PaymentStatus.PROCESSING_3DS && paymentStatus != PaymentStatus.PROCESSING) {
                    matches = true;
                    break;
                } else {
                    matches = false;
                    break;
                }
        }
        return matches;
    }

    /**
     * True only when both flags are false; (false, false) gives true, while (true, false) or
     * (false, true) gives false.
     */
    @Override
    public final boolean test(Object obj, Object other) {
        Boolean bool = (Boolean) obj;
        Boolean otherBool = (Boolean) other;
        return (bool.booleanValue() || otherBool.booleanValue()) ? false : true;
    }

    /**
     * Builds a ListenerRegistry from every ListenerMarker registered in the container plus one
     * process-wide SingletonHolder that all registries share.
     */
    @Override
    public Object create(ComponentContainer serviceRegistry) {
        Set set = serviceRegistry.setOf(ListenerMarker.class);
        // lazily creates the shared holder with double-checked locking
        SingletonHolder holder = SingletonHolder.instance;
        if (holder == null) {
            synchronized (SingletonHolder.class) {
                // Read again under the lock, so a thread that waited does not replace a holder
                // that another thread has just created.
                holder = SingletonHolder.instance;
                if (holder == null) {
                    holder = new SingletonHolder(0);
                    SingletonHolder.instance = holder;
                }
            }
        }
        return new ListenerRegistry(set, holder);
    }
}
