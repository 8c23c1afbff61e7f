/*
 * Serves as a function object for RxJava and Play services callbacks, with kind choosing the
 * behaviour in each interface method. The two-argument test compares working zones or Floats, the
 * one-argument test runs a ValueCheck, and then returns a fixed code. apply holds most of the
 * cases: it reads fields off holders, wraps values in Optional, encodes a payload to bytes, and
 * converts Single to Maybe. It also parses DNS answers, in either binary wire format or JSON, into
 * a QueryResult whose list is null when no usable answer remains.
 */
package app.driver;

import holders.NullableHolder;
import holders.OptionalHolder;
import holders.ValueHolder;
import holders.ResponseHolder;
import holders.OptionalWrapper;

import filters.FilterPredicate;

import dns.ResourceRecord;

import wrappers.ListWrapper;

import app.presenter.TimePickerPresenter;
import app.presenter.TopUpContext;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import model.ActiveSession;
import session.MessageHolder;
import session.PlaceSummary;
import session.SignalHolder;
import session.WorkingZone;

import bytes.ByteUtils;

import status.TopUpState;

import protocol.Message;

import signal.ClearSignal;

import checks.ValueCheck;

import json.JsonArray;
import json.JsonObject;

import common.OfferEvent;
import common.ValueUtils;

import records.ParsedRecord;
import records.RecordFunction;

import query.QueryResult;
import query.TextEntry;

import order.SessionEvent;

import mappers.Mapper;

import payload.Payload;

import mapping.PayloadEncoder;

import streams.OptionalMapper;

import app.dialogs.DialogSupplier;

public final class ResultMapper implements BiPredicate, Continuation, Predicate, Mapper, Function {

    /**
     * Fixed at construction; kinds that have no case of their own in apply fall through to the
     * TopUpState mapping at the end.
     */
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        switch (kind) {
            case 19: {
                Optional optional = (Optional) obj;
                Optional optional2 = (Optional) obj2;
                // Kind 19 is true only when both Optionals are present and their key and value
                // match. Two empty Optionals give false.
                if (optional.isPresent() && optional2.isPresent() && Objects.equals(((WorkingZone) optional.get()).key, ((WorkingZone) optional2.get()).key) && Objects.equals(((WorkingZone) optional.get()).value, ((WorkingZone) optional2.get()).value)) {
                    return true;
                }
                return false;
            }
            default: {
                // Every other kind uses Float.equals through Objects.equals, so two nulls count as
                // equal, NaN equals NaN, and 0.0f differs from -0.0f.
                return Objects.equals((Float) obj, (Float) obj2);
            }
        }
    }

    @Override
    public boolean test(Object obj) {
        // Ignores kind: the ValueCheck tests its own value.
        ValueCheck valueCheck = (ValueCheck) obj;
        return valueCheck.check(valueCheck.value);
    }

    @Override
    public Object then(Task task) {
        // The task is never read. Kind 1 gives 403 and every other kind gives -1.
        switch (kind) {
            case 1: {
                return 403;
            }
            default: {
                return -1;
            }
        }
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0: {
                return Optional.ofNullable(((SessionEvent) object).getOffer());
            }
            case 3: {
                Payload payload = (Payload) object;
                payload.getClass();
                // The payload is encoded with an encoder held in a static field, into an in-memory
                // buffer.
                PayloadEncoder encoder = com.google.firebase.messaging.l_2.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, byteArrayOutputStream);
                } catch (IOException iOException) {
                    // an in-memory stream; whatever was written is returned
                }
                return byteArrayOutputStream.toByteArray();
            }
            case 5: {
                return ((SignalHolder) object).signal;
            }
            case 6: {
                return Optional.ofNullable(((OptionalHolder) object).value);
            }
            case 7: {
                // Returns Boolean true when the holder's value is null.
                return ((NullableHolder) object).value == null;
            }
            case 8: {
                return Optional.ofNullable(((OptionalWrapper) object).value);
            }
            case 9: {
                return ((MessageHolder) ((Message) object)).message;
            }
            case 10: {
                // Binary response: 12-byte header, question entries, then answer records
                byte[] response = (byte[]) object;
                // The 12-byte header must be present before any field is read.
                requireAvailable(response, 0, 12);
                byte idHigh = response[0];
                byte idLow = response[1];
                // The shift works on the sign-extended byte, so the top bit comes out as 1 or 0.
                // For example, 0x81 is -127, -127 >> 7 is -1, and -1 & 1 is 1.
                byte qr = (byte) (response[2] >> 7 & 1);
                byte flags = response[3];
                // z takes bits 4 to 6 of byte 3 and rcode its low 4 bits. For example, 0x83 gives
                // z 0 and rcode 3.
                byte z = (byte) (flags >> 4 & 7);
                byte rcode = (byte) (flags & 0xF);
                // Counts are big-endian and unsigned; the & 0xFF masks stop sign extension. For
                // example, bytes 0x01 and 0x02 give 258, and 0x80 0x00 gives 32768 rather than a
                // negative number.
                int questionCount = (response[4] & 0xFF) << 8 | (response[5] & 0xFF);
                int answerHigh = (response[6] & 0xFF) << 8;
                int answerCount = (response[7] & 0xFF) | answerHigh;
                byte authorityHigh = response[8];
                byte authorityLow = response[9];
                byte additionalHigh = response[10];
                byte additionalLow = response[11];
                if (qr != 1) {
                    throw new IllegalStateException("QR param != 1 in response, invalid.");
                }
                if (z != 0) {
                    throw new IllegalStateException("Z param should always be 0 in response, invalid.");
                }
                ResourceRecord[] questions = new ResourceRecord[questionCount];
                int offset = 12;
                for (int index = 0; index < questionCount; index++) {
                    requireAvailable(response, offset, 1);
                    // readSlice returns the name bytes in first and the number of bytes it took in
                    // second, so position is where the fixed fields begin.
                    OfferEvent slice = ByteUtils.readSlice(offset, response);
                    byte[] name = (byte[]) slice.first;
                    int position = ((Integer) slice.second).intValue() + offset;
                    requireAvailable(response, position, 4);
                    byte typeHigh = response[position];
                    byte typeLow = response[position + 1];
                    byte classHigh = response[position + 2];
                    byte classLow = response[position + 3];
                    // The 4 type and class bytes of each question are skipped, and the question
                    // name is not kept.
                    offset = position + 4;
                    questions[index] = new ResourceRecord(9);
                }
                ParsedRecord[] answers = new ParsedRecord[answerCount];
                int answerIndex = 0;
                while (answerIndex < answerCount) {
                    requireAvailable(response, offset, 1);
                    OfferEvent slice = ByteUtils.readSlice(offset, response);
                    byte[] name = (byte[]) slice.first;
                    int position = ((Integer) slice.second).intValue() + offset;
                    // Each answer has 10 fixed bytes after its name: type (2), class (2), TTL (4)
                    // and data length (2).
                    requireAvailable(response, position, 10);
                    short type = (short) ((response[position] & 0xFF) << 8 | (response[position + 1] & 0xFF));
                    byte classHigh = response[position + 2];
                    byte classLow = response[position + 3];
                    // TTL is a big-endian 32-bit value; for example, 00 00 0E 10 gives 3600. A set
                    // top bit makes it negative.
                    int ttl = (response[position + 4] & 0xFF) << 24 | (response[position + 5] & 0xFF) << 16
                            | (response[position + 6] & 0xFF) << 8 | (response[position + 7] & 0xFF);
                    int dataLength = (response[position + 8] & 0xFF) << 8 | (response[position + 9] & 0xFF);
                    int dataOffset = position + 10;
                    // The data length is checked against the buffer before copying, and offset
                    // moves past the data to the next answer.
                    requireAvailable(response, dataOffset, dataLength);
                    byte[] data = new byte[dataLength];
                    System.arraycopy(response, dataOffset, data, 0, dataLength);
                    answers[answerIndex] = new ParsedRecord(name, type, ttl, data);
                    answerIndex++;
                    offset = dataOffset + dataLength;
                }
                // Answers are kept only if FilterPredicate kind 10 accepts them, and are then
                // converted by RecordFunction kind 0.
                List list = (List) Arrays.stream(answers).filter(new FilterPredicate(10)).map(new RecordFunction(0)).collect(Collectors.toList());
                // rcode goes through ByteUtils.unsigned, and an empty answer list becomes a null
                // ListWrapper.
                return new QueryResult(ByteUtils.unsigned(rcode), ValueUtils.isEmpty(list) ? null : new ListWrapper(list));
            }
            case 11: {
                // JSON response: only entries of type 1 with a name and data are kept
                String text = (String) object;
                JsonObject jsonObject = new JsonObject(text);
                // getInt on Status is not guarded, so a missing Status lets the JSON library's
                // exception escape.
                int status = ByteUtils.unsigned(jsonObject.getInt("Status"));
                JsonArray answers = jsonObject.optArray("Answer");
                LinkedList linkedList = new LinkedList();
                if (answers != null) {
                    for (int i = 0; i < answers.values.size(); ++i) {
                        JsonObject entry = answers.getObject(i);
                        if (entry.getInt("type") == 1) {
                            String name = entry.optString("name", "");
                            String data = entry.optString("data", "");
                            if (ValueUtils.emptyToNull(name) != null && ValueUtils.emptyToNull(data) != null) {
                                int ttl = -1;
                                try {
                                    ttl = entry.getInt("TTL");
                                } catch (Exception exception) {
                                    // keeps -1 when the entry has no TTL
                                }
                                // The entry's name is checked but not stored; only the TTL and
                                // data are kept.
                                linkedList.add(new TextEntry(ttl, data));
                            }
                        }
                    }
                }
                // As in the binary case, no usable answers gives a null ListWrapper.
                return new QueryResult(status, ValueUtils.isEmpty(linkedList) ? null : new ListWrapper(linkedList));
            }
            case 12: {
                return ((ValueHolder) object).value;
            }
            case 13: {
                return ((ResponseHolder) object).response;
            }
            case 14: {
                return ((ResponseHolder) object).response;
            }
            case 15: {
                return ((ResponseHolder) object).response;
            }
            case 16: {
                return ((ResponseHolder) object).response;
            }
            case 17: {
                return ((ResponseHolder) object).response;
            }
            case 18: {
                return ((ResponseHolder) object).response;
            }
            case 20: {
                Optional optional = (Optional) object;
                Objects.requireNonNull(optional, "optional is null");
                // A null Optional fails with the message given. A present value is mapped by
                // OptionalMapper kind 7, and an empty one takes the Observable from DialogSupplier
                // kind 17.
                return (Observable) optional.map(new OptionalMapper(7)).orElseGet(new DialogSupplier(17));
            }
            case 21: {
                return ((ActiveSession) object).zone;
            }
            case 23: {
                return ((Optional) object).map(new RecordFunction(1));
            }
            case 24: {
                ArrayList items = ((PlaceSummary) object).items;
                // A null items list gives an empty Observable instead of failing.
                if (items != null) {
                    return Observable.fromIterable(items);
                }
                return ObservableEmpty.INSTANCE;
            }
            case 25: {
                Single single = (Single) object;
                // Used by OfferPresenter.loadOfferData to flatten each lookup's Single into its
                // Maybe chain.
                return single.toMaybe();
            }
            case 26: {
                ClearSignal clearSignal = (ClearSignal) object;
                // The ClearSignal is ignored; every call returns the same immutable empty list.
                return Collections.emptyList();
            }
            case 27: {
                TopUpContext topUpContext = (TopUpContext) object;
                return Optional.ofNullable(topUpContext.navigator.handle);
            }
            case 28: {
                TimePickerPresenter timePickerPresenter = (TimePickerPresenter) object;
                Integer selectedMinutes = timePickerPresenter.pickedValue;
                // minutes to milliseconds
                return Optional.ofNullable(selectedMinutes != null ? Long.valueOf(selectedMinutes.intValue() * 60000L) : null);
            }
        }
        // Every kind without its own case ends here and needs a TopUpState, or the cast throws
        // ClassCastException.
        TopUpState topUpState = (TopUpState) object;
        return Optional.ofNullable(topUpState.limits);
    }

    private static void requireAvailable(byte[] response, int position, int length) {
        // Checking position > length - length avoids the int overflow that position + length could
        // cause. For example, with a buffer of 20 bytes, position 12 and length 10 fails because
        // 12 > 10; a negative position or length fails as well.
        if (position < 0 || length < 0 || position > response.length - length) {
            throw new IllegalStateException("Truncated response, invalid.");
        }
    }
}
