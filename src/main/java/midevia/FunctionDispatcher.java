/*
 * One Function class that stands in for many unrelated mappings: the kind fixed at construction
 * picks a case in apply, and each case casts the argument to the type it expects. Kinds 0 to 3 and
 * 19 to 23 read view items from the working-radius and work-profile activities through each
 * field's getValue(). Kinds 4 and 5 transform a packet or frame payload and store the result back.
 * Kinds 6 to 9, 16 to 18 and 28 return a new empty container. Kinds 10 to 15 form three pairs that
 * read and write order maps as JSON strings. An argument of the wrong type fails with
 * ClassCastException.
 */
package midevia;

import model.Address;
import model.ExternalId;

import collect.CollectionUtils;

import packets.ArrayMutator;
import packets.Packet;

import frames.Frame;

import core.ByteTransform;

import persistence.JsonHelper;

import json.JSONArray;
import json.JSONException;
import json.JSONObject;

import items.ButtonItemBase;
import items.LabelItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import com.lanviren.taxi.driver.view.DriverMideViaActivity;

import workprofile.WorkProfileScreen;

import providers.IdHolder;
import com.google.firebase.inject.Provider;

import sorting.SortRequest;

import validation.Checks;

import logging.Logger;

import messages.MessageEvent;

import holders.Holder;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class FunctionDispatcher implements Function {
    /**
     * Fixed selector for apply; any value outside 0 to 28, negatives included, falls to the
     * default Holder case.
     */
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 need the MideViaView to be a DriverMideViaActivity;
                // MideViaInteractor.createModel passes them to the save trigger, the distance
                // label and the two toggles.
                return (ButtonItemBase) ((DriverMideViaActivity) ((MideViaView) obj)).saveButton.getValue();
            case 1:
                return (LabelItemBase) ((DriverMideViaActivity) ((MideViaView) obj)).radiusLabel.getValue();
            case 2:
                return (ViewItemBase) ((DriverMideViaActivity) ((MideViaView) obj)).increaseButton.getValue();
            case 3:
                return (ViewItemBase) ((DriverMideViaActivity) ((MideViaView) obj)).decreaseButton.getValue();
            case 4: {
                Packet packet = (Packet) obj;
                byte[] payload = packet.payload;
                // The payload is run through a ByteTransform that is also given the packet itself,
                // and the result replaces packet.payload before it is returned, so the packet is
                // changed as well as read.
                byte[] transformed = (byte[]) CollectionUtils.applyTo(payload, new ByteTransform(packet, 29));
                packet.payload = transformed;
                return transformed;
            }
            case 5: {
                Frame frame = (Frame) obj;
                byte[] payload = frame.payload;
                // Same steps as kind 4, for a Frame and an ArrayMutator.
                byte[] mutated = (byte[]) CollectionUtils.applyTo(payload, new ArrayMutator(frame, 2));
                frame.payload = mutated;
                return mutated;
            }
            case 6: {
                Address address = (Address) obj;
                // Kinds 6 to 9, 16 to 18 and 28 use their argument only for the cast and build a
                // new container on every call, so no two calls ever share one.
                return new HashMap();
            }
            case 7: {
                Address address = (Address) obj;
                // The BehaviorSubject starts out holding FALSE, so a new subscriber gets false at
                // once; the PublishSubject from kind 9 replays nothing to late subscribers.
                return BehaviorSubject.createDefault(Boolean.FALSE);
            }
            case 8: {
                Address address = (Address) obj;
                return new HashMap();
            }
            case 9: {
                Address address = (Address) obj;
                return PublishSubject.create();
            }
            case 10: {
                // Kind 10 reads the format that kind 11 writes, an array of {order_id,
                // messages:[{time, text, recipient, status}]}, into a map from order id to a map
                // from time to MessageEvent.
                String json = (String) obj;
                Logger logger = JsonHelper.logger;
                HashMap messagesByOrder = new HashMap();
                // Null input yields an empty map, never null.
                if (json == null) {
                    return messagesByOrder;
                }
                try {
                    JSONArray orders = new JSONArray(json);
                    for (int i = 0; i < orders.items.size(); i++) {
                        JSONObject orderObject = orders.getObject(i);
                        Address orderId = Address.of(orderObject.getString("order_id"));
                        JSONArray messages = orderObject.getArray("messages");
                        HashMap messagesByTime = new HashMap();
                        for (int j = 0; j < messages.items.size(); j++) {
                            JSONObject messageObject = messages.getObject(j);
                            Long time = messageObject.getLong("time");
                            String text = messageObject.getString("text");
                            Address recipient = Address.of(messageObject.getString("recipient"));
                            int status = Checks.parseStatus(messageObject.getString("status"));
                            // Two messages of one order with the same time overwrite each other,
                            // and the later one wins; a repeated order_id likewise replaces the
                            // earlier order's map.
                            messagesByTime.put(time, new MessageEvent(time, text, orderId, recipient, status));
                        }
                        messagesByOrder.put(orderId, messagesByTime);
                    }
                    return messagesByOrder;
                } catch (JSONException e) {
                    JsonHelper.logger.logError(e);
                }
                return messagesByOrder;
            }
            case 11: {
                Map map = (Map) obj;
                Logger logger = JsonHelper.logger;
                // An empty map serializes to null, not to an empty JSON array; kinds 13 and 15 do
                // the same.
                if (map.isEmpty()) {
                    return null;
                }
                try {
                    JSONArray orders = new JSONArray();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        JSONArray messages = new JSONArray();
                        for (Object value : ((Map) entry.getValue()).values()) {
                            MessageEvent messageEvent = (MessageEvent) value;
                            JSONObject messageObject = new JSONObject();
                            // Every put here takes the value first and the field name second.
                            messageObject.put(messageEvent.getTime(2), "time");
                            messageObject.put(messageEvent.text, "text");
                            messageObject.put(messageEvent.recipient, "recipient");
                            int status = messageEvent.status;
                            // Status 1 becomes SUCCESS, 2 FAILURE and 3 SENDING. Example: status 2
                            // is not 1, so the name becomes FAILURE, and since it equals 2 the
                            // nested checks stop there. The NullPointerException from the throw is
                            // not a JSONException, so it leaves this method.
                            String statusName = "SUCCESS";
                            if (status != 1) {
                                statusName = "FAILURE";
                                if (status != 2) {
                                    statusName = "SENDING";
                                    if (status != 3) {
                                        // an unknown status aborts the serialization
                                        throw null;
                                    }
                                }
                            }
                            messageObject.put(statusName, "status");
                            messages.add(messageObject);
                        }
                        JSONObject orderObject = new JSONObject();
                        // The order key goes under order_id next to its messages array; orders
                        // come out in the outer map's iteration order.
                        orderObject.put(entry.getKey(), "order_id");
                        orderObject.put(messages, "messages");
                        orders.add(orderObject);
                    }
                    return orders.toString();
                } catch (JSONException e) {
                    // Unlike the other cases, this error is both printed to standard error and
                    // logged.
                    e.printStackTrace();
                    JsonHelper.logger.logError(e);
                }
                return null;
            }
            case 12: {
                String json = (String) obj;
                // Kind 12 reads the format that kind 13 writes, [{order_id, time:[{message_id,
                // time_external, time}]}], into a map from order id to a map from ExternalId to
                // the time value.
                HashMap timesByOrder = new HashMap();
                if (json == null) {
                    return timesByOrder;
                }
                try {
                    JSONArray orders = new JSONArray(json);
                    for (int i = 0; i < orders.items.size(); i++) {
                        JSONObject orderObject = orders.getObject(i);
                        Address orderId = Address.of(orderObject.getString("order_id"));
                        JSONArray times = orderObject.getArray("time");
                        HashMap timesById = new HashMap();
                        for (int j = 0; j < times.items.size(); j++) {
                            JSONObject timeObject = times.getObject(j);
                            Long timeExternal = timeObject.getLong("time_external");
                            Address messageId = Address.of(timeObject.getString("message_id"));
                            // Each key pairs that entry's time_external with its message_id; the
                            // value stored under it is the entry's own time field.
                            ExternalId externalId = new ExternalId();
                            externalId.timeExternal = timeExternal;
                            externalId.messageId = messageId;
                            timesById.put(externalId, timeObject.getLong("time"));
                        }
                        timesByOrder.put(orderId, timesById);
                    }
                    return timesByOrder;
                } catch (JSONException e) {
                    // Same partial-result rule as kind 10: orders finished before the error are
                    // returned.
                    Logger logger = JsonHelper.logger;
                    logger.logError(e);
                }
                return timesByOrder;
            }
            case 13: {
                Map map = (Map) obj;
                Logger logger = JsonHelper.logger;
                if (map.isEmpty()) {
                    return null;
                }
                try {
                    JSONArray orders = new JSONArray();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        JSONArray times = new JSONArray();
                        // Entries are written in the inner map's iteration order, which for a
                        // HashMap is not fixed.
                        for (Map.Entry timeEntry : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                            JSONObject timeObject = new JSONObject();
                            ExternalId externalId = (ExternalId) timeEntry.getKey();
                            timeObject.put(externalId.messageId, "message_id");
                            timeObject.put(externalId.timeExternal, "time_external");
                            timeObject.put(timeEntry.getValue(), "time");
                            times.add(timeObject);
                        }
                        JSONObject orderObject = new JSONObject();
                        orderObject.put(entry.getKey(), "order_id");
                        orderObject.put(times, "time");
                        orders.add(orderObject);
                    }
                    return orders.toString();
                } catch (JSONException e) {
                    // Here the error is only logged, and null is returned, as it is for an empty
                    // map.
                    JsonHelper.logger.logError(e);
                    return null;
                }
            }
            case 14: {
                String json = (String) obj;
                Logger logger = JsonHelper.logger;
                // Kinds 14 and 15 use the flat form [{order_id, time}], which maps each order id
                // to a single Long; a repeated order_id keeps the last time read.
                HashMap timeByOrder = new HashMap();
                if (json == null) {
                    return timeByOrder;
                }
                try {
                    JSONArray orders = new JSONArray(json);
                    for (int i = 0; i < orders.items.size(); i++) {
                        JSONObject orderObject = orders.getObject(i);
                        timeByOrder.put(Address.of(orderObject.getString("order_id")), orderObject.getLong("time"));
                    }
                    return timeByOrder;
                } catch (JSONException e) {
                    JsonHelper.logger.logError(e);
                }
                return timeByOrder;
            }
            case 15: {
                Map map = (Map) obj;
                Logger logger = JsonHelper.logger;
                // Empty input gives null; otherwise each entry becomes one {order_id, time}
                // object.
                if (map.isEmpty()) {
                    return null;
                }
                try {
                    JSONArray orders = new JSONArray();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        JSONObject orderObject = new JSONObject();
                        orderObject.put(entry.getKey(), "order_id");
                        orderObject.put(entry.getValue(), "time");
                        orders.add(orderObject);
                    }
                    return orders.toString();
                } catch (JSONException e) {
                    JsonHelper.logger.logError(e);
                    return null;
                }
            }
            case 16: {
                Address address = (Address) obj;
                return new HashSet();
            }
            case 17: {
                String name = (String) obj;
                return new CopyOnWriteArrayList();
            }
            case 18: {
                Address address = (Address) obj;
                return new HashMap();
            }
            case 19:
                // Kinds 19 to 23 need the WorkProfileScreen to be a DriverWorkProfileActivity.
                return (LabelItemBase) ((DriverWorkProfileActivity) ((WorkProfileScreen) obj)).profileLabel.getValue();
            case 20:
                return (ViewItemBase) ((DriverWorkProfileActivity) ((WorkProfileScreen) obj)).profileList.getValue();
            case 21:
                return (ButtonItemBase) ((DriverWorkProfileActivity) ((WorkProfileScreen) obj)).profileButton.getValue();
            case 22:
                return (TextItemBase) ((DriverWorkProfileActivity) ((WorkProfileScreen) obj)).firstTextItem.getValue();
            case 23:
                return (TextItemBase) ((DriverWorkProfileActivity) ((WorkProfileScreen) obj)).secondTextItem.getValue();
            case 24:
                // Kinds 24 to 27 are small extractors: an Integer's decimal string, a map entry's
                // value cast to String, an IdHolder's id, and a Provider's current value.
                return ((Integer) obj).toString();
            case 25:
                return (String) ((Map.Entry) obj).getValue();
            case 26:
                return ((IdHolder) obj).id;
            case 27:
                return ((Provider) obj).get();
            case 28: {
                SortRequest sortRequest = (SortRequest) obj;
                // A new TreeMap in reverse natural order, so iteration starts at the largest key;
                // the keys must be mutually Comparable. The SortRequest is not used.
                return new TreeMap(Collections.reverseOrder());
            }
            default:
                // Any kind not listed above reads Holder.value.
                return ((Holder) obj).value;
        }
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
