package app.dispatch;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;
import kotlin.text.MatchNamedGroupCollection;

/**
 * The groups of a regex match, read from the matcher that a holder of kind 13 keeps in target:
 * group 0 is the whole match, and a group that took no part in it is null.
 */
public final class MatchGroups extends AbstractCollection<MatchGroup> implements MatchNamedGroupCollection {
    public final TypedHolder holder;

    public MatchGroups(TypedHolder holder) {
        this.holder = holder;
    }

    @Override
    public int size() {
        return ((Matcher) holder.target).groupCount() + 1;
    }

    @Override
    public Iterator<MatchGroup> iterator() {
        List<MatchGroup> groups = new ArrayList<>();
        for (int i = 0; i < size(); i++) {
            groups.add(get(i));
        }
        return groups.iterator();
    }

    @Override
    public MatchGroup get(int index) {
        Matcher matcher = (Matcher) holder.target;
        int start = matcher.start(index);
        return start < 0 ? null : new MatchGroup(matcher.group(index), new IntRange(start, matcher.end(index) - 1));
    }

    @Override
    public MatchGroup get(String name) {
        Matcher matcher = (Matcher) holder.target;
        int start = matcher.start(name);
        return start < 0 ? null : new MatchGroup(matcher.group(name), new IntRange(start, matcher.end(name) - 1));
    }
}
