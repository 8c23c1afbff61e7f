/*
 * A raw Function whose behaviour is fixed by the kind given at construction, so one class serves
 * several mapping steps. Kind 0 wraps a String in a StringKey, 1 unwraps an Optional, 2 reads a
 * ValueHolder's value and 3 wraps a list as unmodifiable. Kinds 4 to 6, plus the default, each
 * read one item from a DriverSelectChannelsActivity passed in as a ChannelSelectionScreen.
 */
package taxi;

import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;

import channels.ChannelSelectionScreen;

import holders.ValueHolder;

import items.TextItemBase;
import items.ViewItemBase;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import listing.ChannelList;

import selection.Selection;

public final class SwitchFunction implements Function {

    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch(kind){
            case(0):
                return new StringKey((String) input);
            case(1):
                // Optional.get throws NoSuchElementException on an empty Optional, so callers must
                // pass one that holds a Selection.
                return ((Selection) ((Optional) input).get());
            case(2):
                return ((ValueHolder) input).value;
            case(3):
                // Collections.unmodifiableList gives a read-only view over the same list;
                // PriceCalculator.sumAmounts uses this kind to finish its collect.
                return Collections.unmodifiableList((List) input);
            // Kinds from 4 on require the screen to be a DriverSelectChannelsActivity; any other
            // implementation throws ClassCastException.
            case(4):
                return ((ViewItemBase) (((DriverSelectChannelsActivity) (((ChannelSelectionScreen) input))).primaryItem.getValue()));
            case(5):
                return ((ViewItemBase) (((DriverSelectChannelsActivity) (((ChannelSelectionScreen) input))).secondaryItem.getValue()));
            case(6):
                return ((ChannelList) (((DriverSelectChannelsActivity) (((ChannelSelectionScreen) input))).channelList.getValue()));
            // Kind 7 and every unlisted kind fall through to the title item.
            default:
                return ((TextItemBase) (((DriverSelectChannelsActivity) (((ChannelSelectionScreen) input))).titleItem.getValue()));
        }
    }
}
