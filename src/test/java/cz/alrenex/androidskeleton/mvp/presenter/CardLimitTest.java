/*
 * Wires CardPresenter3 to a preference-backed SharedPreferencesStore and to a view that records
 * each showStatus call as "status:invalid". It then replays the limit check for a card type and a
 * count of existing cards. The extra cards bought are read from the store and passed to
 * CardPresenter3.isBelowLimit. The result is delivered through the presenter to
 * CardToggleSubscriber, whose view call the test captures.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.view.CardListView;
import cz.alrenex.androidskeleton.presenter.preferences.SharedPreferencesStore;

/**
 * The family card limit as the "my family" screen asks for it: the bought cards stored in the app's
 * preferences, CardPresenter3's limit rule, and the answer delivered to the attached view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardLimitTest {
    /**
     * Each entry is one showStatus call, kept in call order.
     */
    private final List<String> statuses = new ArrayList<>();
    private CardPresenter3 presenter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        presenter = new CardPresenter3();
        // The field named bitmapLoader holds the card store here; its observeCards stream supplies
        // the number of extra cards bought.
        presenter.bitmapLoader = new SharedPreferencesStore(app.getSharedPreferences("settings", 0),
                DateTimeFormat.forPattern("yyyy-MM-dd"));
        presenter.takeView(new CardListView() {
            @Override
            public void showStatus(int status, Boolean invalid) {
                statuses.add(status + ":" + invalid);
            }

            @Override
            public void showCards(List<Card> cards) {
            }

            @Override
            public void showEmptyState() {
            }
        });
    }

    /** The steps MyFamilyFragment.checkLimit runs before it offers one more card of the type. */
    private String askForOneMore(int type, int cardsOfType) {
        statuses.clear();
        // first() takes only the current stored value, so each check completes instead of
        // following later changes. Delivery must happen before subscribe returns, because the
        // statuses are joined straight afterwards.
        presenter.add(presenter.bitmapLoader.observeCards().first()
                .map(offset -> CardPresenter3.isBelowLimit(type, cardsOfType, offset))
                .compose(presenter.<Boolean>deliverFirst())
                .subscribe(new CardToggleSubscriber(presenter, type)));
        return String.join(",", statuses);
    }

    @Test
    public void twoPetsAndFivePeopleUntilMoreCardsAreBought() {
        // Without purchases, type 1 allows two cards: one existing card still allows another, two
        // do not. Type 0 allows five in the same way.
        assertEquals("1:true", askForOneMore(1, 1));
        assertEquals("1:false", askForOneMore(1, 2));
        assertEquals("0:true", askForOneMore(0, 4));
        assertEquals("0:false", askForOneMore(0, 5));

        // "+5 cards" bought: the user's allowance of 10 people arrives as 5 extra cards
        presenter.bitmapLoader.setCards(5);
        // With 5 extra cards stored, the type 0 limit moves from 5 to 10 and the type 1 limit from
        // 2 to 7, the same offset added to both.
        assertEquals("0:true", askForOneMore(0, 9));
        assertEquals("0:false", askForOneMore(0, 10));
        assertEquals("1:true", askForOneMore(1, 6));
        assertEquals("1:false", askForOneMore(1, 7));
    }
}
