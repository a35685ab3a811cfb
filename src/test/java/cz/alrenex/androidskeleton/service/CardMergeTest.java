/*
 * Checks the merge rule that CardMergeEmitter applies to a CardSnapshot of remote and local cards,
 * through the single CardGroupPair it emits. The seven cards cover one case each. "a" and "b"
 * exist on both sides and differ by which side is newer; "c" is newer remotely but deleted
 * locally; "d" and "f" exist on only one side; "e" and "g" are deleted and on one side only. Each
 * card is reported as id@updatedAt, so the assertions show which side's copy was chosen.
 */
package cz.alrenex.androidskeleton.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cz.alrenex.androidskeleton.domain.model.Card;
import rx.Observable;

/**
 * The merge rule of the data sync (J48): for each member the newer side wins, a member deleted here is deleted in
 * the synced data, and a deleted member is never copied; the first group goes to the synced data, the second to
 * the local store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardMergeTest {

    /**
     * Only the id, the timestamp and the deleted flag are set; every other field keeps its
     * default.
     */
    private static Card card(String id, long updatedAt, boolean deleted) {
        Card card = new Card();
        card.setId(id);
        card.setUpdatedAt(new Date(updatedAt));
        card.setDeleted(deleted);
        return card;
    }

    /**
     * For example, the local "a" at 2000 becomes "a@2000", which tells it apart from the remote
     * "a@1000".
     */
    private static List<String> ids(List<Card> cards) {
        List<String> ids = new ArrayList<>();
        for (Card card : cards) {
            ids.add(card.getId() + "@" + card.getUpdatedAt().getTime());
        }
        return ids;
    }

    @Test
    public void newerSideWinsAndDeletedMembersAreNotCopied() {
        // Built but not created. CardSnapshot is an inner class, so it needs this instance, as the
        // `service.new` below shows.
        UpdateBaseService service = Robolectric.buildService(UpdateBaseService.class).get();
        List<Card> remote = new ArrayList<>(Arrays.asList(card("a", 1000, false), card("b", 2000, false),
                card("c", 5000, false), card("f", 1000, false), card("g", 1000, true)));
        List<Card> local = new ArrayList<>(Arrays.asList(card("a", 2000, false), card("b", 1000, false),
                card("c", 1000, true), card("d", 1000, false), card("e", 1000, true)));

        // single() requires exactly one emission. The cast shows that the emitted value is a
        // CardGroupPair.
        UpdateBaseService.CardGroupPair pair = (UpdateBaseService.CardGroupPair) Observable
                .create(new CardMergeEmitter(service, service.new CardSnapshot(remote, local))).toBlocking().single();

        // to the synced data: the newer local "a", the local-only "d"; "c" deleted here is deleted there
        assertEquals(Arrays.asList("a@2000"), ids(pair.first.active));
        // Per these assertions, "active" holds cards both sides have where this side is newer, and
        // "all" holds cards found on one side only.
        assertEquals(Arrays.asList("d@1000"), ids(pair.first.all));
        // "c" goes out as deleted with its local timestamp 1000, although the remote copy at 5000
        // is newer: a local deletion beats a newer remote copy.
        assertEquals(Arrays.asList("c@1000"), ids(pair.first.deleted));
        // to the local store: the newer remote "b" and the remote-only "f"; the deleted "e" and "g" go nowhere
        assertEquals(Arrays.asList("b@2000"), ids(pair.second.active));
        assertEquals(Arrays.asList("f@1000"), ids(pair.second.all));
        assertEquals(0, pair.second.deleted.size());
    }
}
