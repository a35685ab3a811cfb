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
import cz.alrenex.androidskeleton.ui.listener.CardListView;

import java.util.ArrayList;
import java.util.List;

import nhvisions.familycare.R;

/**
 * Family cards assigned to a doctor; each row has a remove button. The view is asked to refresh
 * its card offer after every removal.
 */
public class AddContactCardAdapter extends RecyclerView.Adapter<AddContactCardAdapter.ViewHolder> {

    public List<Card> cards = new ArrayList<>();
    private final CardListView cardListView;

    public AddContactCardAdapter(CardListView cardListView) {
        this.cardListView = cardListView;
    }

    public void addCard(Card card) {
        cards.add(card);
        notifyItemInserted(cards.size() - 1);
    }

    public List<Card> getCards() {
        return cards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(cards.get(position).getName());
        holder.removeItem.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                cards.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
                cardListView.refreshCards();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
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
