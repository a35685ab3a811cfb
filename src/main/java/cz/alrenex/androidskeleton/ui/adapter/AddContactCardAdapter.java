/*
 * Keeps the cards a doctor is linked to for a RecyclerView. addCard puts a card into cards and
 * gives it a DoctorInCard link when it has none. getCards filters cards down to those whose link
 * is not deleted, and every row count, bind and click indexes that filtered list. A remove click
 * marks the link deleted, notifies the removal and calls the CardListView back.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.ui.listener.CardListView;

import java.util.ArrayList;
import java.util.List;

import nhvisions.familycare.R;

/**
 * Family cards assigned to a doctor; each row has a remove button. Every card holds its link to the
 * doctor; a removed card stays in cards with its link marked deleted, so that saving the doctor
 * removes the link, while getCards and the rows hold the assigned cards only. The view is asked to
 * refresh its card offer after every removal.
 */
public class AddContactCardAdapter extends RecyclerView.Adapter<AddContactCardAdapter.ViewHolder> {

    /**
     * Holds deleted links too, so its indices differ from adapter positions; code that changes it
     * directly must give each card a holding contact, because getCards dereferences it.
     */
    public List<Card> cards = new ArrayList<>();
    private final CardListView cardListView;

    public AddContactCardAdapter(CardListView cardListView) {
        this.cardListView = cardListView;
    }

    public void addCard(Card card) {
        // a card removed before is assigned again with the new one
        cards.remove(card);
        // A new link carries only the card id; a card that already has a link keeps it unchanged.
        if (card.getHoldingContact() == null) {
            card.setHoldingContact(new DoctorInCard(null, card.getId(), null));
        }
        cards.add(card);
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on every call, which includes each getItemCount and each bind.
     */
    public List<Card> getCards() {
        List<Card> assigned = new ArrayList<>();
        for (Card card : cards) {
            if (!card.getHoldingContact().isDeleted()) {
                assigned.add(card);
            }
        }
        return assigned;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(getCards().get(position).getName());
        holder.removeItem.setOnClickListener(v -> {
            // Read at click time because earlier removals shift the rows; NO_POSITION means the
            // row is being removed or is not laid out yet.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                getCards().get(adapterPosition).getHoldingContact().setDeleted(true);
                notifyItemRemoved(adapterPosition);
                cardListView.refreshCards();
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCards().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_name) TextView name;
        @Bind(R.id.btn_remove) ImageButton removeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
