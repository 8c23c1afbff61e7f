/*
 * Picks up to count entries one at a time and asks the rollout assignments for a mode before each
 * pick. SEQUENTIAL takes the first remaining entry, RANDOM takes a uniformly random one, and
 * MAX_DIFFERENCE takes the entry whose integer key is farthest from every number chosen so far,
 * falling back to random when it has no numbers to compare. Both input sets are copied and left
 * unchanged, and each pick joins the chosen copy, so later picks in the same call keep away from
 * earlier ones.
 */
package selection;

import app.view2.RolloutAssignments;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import model.Entry;

import parsing.Numbers;

import selectors.ItemSelector;

import util.OfferEvent;
import util.Utils;

public final class StrategicSelector extends ItemSelector {
    /**
     * The list order fixes the ordinals that select branches on, and nextAssignment() is asked for a new
     * mode before every pick.
     */
    public final RolloutAssignments strategy = new RolloutAssignments(Arrays.asList(SelectionMode.SEQUENTIAL, SelectionMode.MAX_DIFFERENCE, SelectionMode.RANDOM));

    @Override
    public final List select(int count, LinkedHashSet candidates, LinkedHashSet selected) {
        // A count of zero or less, or an empty candidate set, returns an empty list.
        int min = Math.min(count, candidates.size());
        if (min > 0) {
            ArrayList result = new ArrayList<>(min);
            LinkedHashSet remaining = new LinkedHashSet<>(candidates);
            AbstractCollection chosen = new LinkedHashSet<>(selected);
            for (int i = 0; i < min; i++) {
                int ordinal = ((SelectionMode) strategy.nextAssignment()).ordinal();
                Entry pick;
                choose: {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any ordinal other than 1 or 2, which is SEQUENTIAL, takes the head
                            // of the remaining set in insertion order.
                            pick = (Entry) remaining.iterator().next();
                        } else {
                            // With 3 entries left and a skip of 1, the loop calls next twice and
                            // picks the second entry.
                            int skip = new Random().nextInt(remaining.size());
                            Iterator iterator = remaining.iterator();
                            do {
                                pick = (Entry) iterator.next();
                            } while (--skip >= 0);
                        }
                    } else {
                        // Pick the candidate whose number lies farthest from all numbers chosen so far
                        HashSet numbered = new HashSet<>();
                        for (Entry entry : (LinkedHashSet<Entry>) remaining) {
                            // Keys that don't parse as integers are left out of the distance pick.
                            Integer number = Numbers.parseIntOrNull(entry.key);
                            if (number != null) {
                                numbered.add(new OfferEvent(entry, number));
                            }
                        }
                        // If no remaining key is numeric, or nothing chosen so far has a numeric
                        // key, control falls through to the random pick below.
                        if (Utils.isNotEmpty(numbered)) {
                            ArrayList chosenNumbers = new ArrayList<>();
                            for (Entry entry : (AbstractCollection<Entry>) chosen) {
                                Integer number = Numbers.parseIntOrNull(entry.key);
                                if (number != null) {
                                    chosenNumbers.add(number);
                                }
                            }
                            if (Utils.isNotEmpty(chosenNumbers)) {
                                pick = null;
                                long best = 0L;
                                for (OfferEvent pair : (HashSet<OfferEvent>) numbered) {
                                    int value = (Integer) pair.second;
                                    // The score is the gap to the nearest chosen number, worked
                                    // out in long so that gaps across the whole int range can't
                                    // overflow.
                                    long nearest = 2147483647L;
                                    for (Integer chosenNumber : (ArrayList<Integer>) chosenNumbers) {
                                        long abs = Math.abs((long) chosenNumber.intValue() - value);
                                        if (abs < nearest) {
                                            nearest = abs;
                                        }
                                    }
                                    // Because best starts at 0, the first pair always sets pick,
                                    // and ties go to whichever pair comes later in HashSet order.
                                    // With chosen {10} and candidates 4 and 25, the gaps are 6 and
                                    // 15, so 25 is picked.
                                    if (nearest >= best) {
                                        pick = (Entry) pair.first;
                                        best = nearest;
                                    }
                                }
                                break choose;
                            }
                        }
                        int skip = new Random().nextInt(remaining.size());
                        Iterator iterator = remaining.iterator();
                        do {
                            pick = (Entry) iterator.next();
                        } while (--skip >= 0);
                    }
                }
                // Removing the pick stops it from being chosen twice, and adding it to chosen
                // makes later distance picks keep away from it.
                remaining.remove(pick);
                result.add(pick);
                chosen.add(pick);
            }
            return result;
        }
        return Collections.emptyList();
    }
}
