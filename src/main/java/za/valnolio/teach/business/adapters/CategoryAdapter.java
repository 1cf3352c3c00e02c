/*
 * Shows a list of quiz categories as RecyclerView rows. Each row gets the category name rendered
 * from HTML, a 1-based number, a lock or blank marker, a completion marker with score text, and a
 * coloured background. The score text appears only when both a score and a question count are
 * stored in AppPreference under keys built from the category id. The lock marker for later rows
 * depends on the subscription flag, which is re-read from SharedPrefSubscribe on every bind. Taps
 * on a row's container reach the ListItemClickListener with the row's layout position, so the
 * listener must be set before rows are created. The fields score, questionsCount, categoryId and
 * subscribe are scratch state shared by every row and are overwritten on each bind.
 */
package za.valnolio.teach.business.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.data.preference.AppPreference;
import za.valnolio.teach.business.listeners.ListItemClickListener;
import za.valnolio.teach.business.models.quiz.CategoryModel;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;

/**
 * RecyclerView adapter whose rows are ViewHolder instances inflated from item_category_recycler;
 * all per-row state is written in onBindViewHolder and none is kept per position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * The caller's list, held by reference, so the adapter reads whatever that list holds at bind
     * time; its size is the row count and each index is a row position.
     */
    private ArrayList<CategoryModel> categoryList;
    /**
     * Context used for AppPreference lookups and for loading background drawables in
     * onBindViewHolder.
     */
    private Context mContext;
    /**
     * Activity passed to the preference wrappers that onBindViewHolder builds on each bind.
     */
    private Activity mActivity;
    private ListItemClickListener itemClickListener;
    /**
     * Scratch values holding only the most recently bound row's data; they are not tied to any
     * position and should not be read as belonging to a particular row.
     */
    private String score, questionsCount, categoryId;
    SharedPrefColor sharedpref;
    /**
     * Stays null until the first onBindViewHolder assigns it, so onSubscribe cannot run before a
     * row has been bound.
     */
    SharedPrefSubscribe sharedprefsubscribe;
    /**
     * Subscription state read at the latest bind; onBindViewHolder relies on it being refreshed by
     * onSubscribe just before the lock check.
     */
    public boolean subscribe;

    /**
     * Copies the stored subscription state into the subscribe field; it needs sharedprefsubscribe
     * to be non-null, which only a prior onBindViewHolder guarantees.
     */
    public void onSubscribe(){
        if(sharedprefsubscribe.loadSubscribeState()){
            subscribe = true;
        }else {
            subscribe = false;
        }
    }

    /**
     * Keeps the two contexts and the list without building preference wrappers or setting a
     * listener; both of those happen later, at bind time and through setItemClickListener.
     */
    public CategoryAdapter(Context mContext, Activity mActivity, ArrayList<CategoryModel> itemList) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        // The list is stored as given, and a null list is allowed here because getItemCount
        // reports zero rows for it.
        this.categoryList = itemList;
    }

    /**
     * Each ViewHolder copies the listener when it is created, so holders built before this call
     * keep the old listener (possibly null), and only holders created afterwards use the new one.
     */
    public void setItemClickListener(ListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with parent for layout parameters but attachToRoot false, because RecyclerView
        // attaches the row view itself; attaching here would add it to the parent twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_recycler, parent, false);

        // viewType is passed through, but the holder does not use it, and with no getItemViewType
        // override every row shares the same layout.
        return new ViewHolder(view, viewType, itemClickListener);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position runs from 0 to getItemCount() minus 1; if the list shrank without the adapter
        // being notified, ArrayList.get would throw IndexOutOfBoundsException.
        final CategoryModel categoryModel = categoryList.get(position);
        // New preference wrappers are built on every bind, using the activity passed to the
        // constructor. Only sharedprefsubscribe is read.
        sharedpref = new SharedPrefColor(mActivity);
        // Assigned before onSubscribe runs on the next line, which reads it; reversing the two
        // calls would fail on the first bind because the field would still be null.
        sharedprefsubscribe = new SharedPrefSubscribe(mActivity);
        onSubscribe();
        String categoryText = categoryModel.getCategoryName();
        // The name is parsed as HTML, so markup such as bold tags is rendered and entities are
        // decoded instead of being shown literally.
        holder.tvCategoryTitle.setText(Html.fromHtml(categoryText));
        // Row numbers are 1-based: position 0 shows "1" and position 59 shows "60".
        holder.tvCategoryId.setText(String.valueOf(position + 1));
        // Categories after the first 60 show a lock depending on the subscription state
        if(position>59 && subscribe==false){
            // Position 60, the 61st row shown as "61", is the first that can get a lock image;
            // position 59 falls to the final branch.
            holder.pointer1.setImageResource(R.drawable.lock_close);
        }
        else if(position>59 && subscribe==true){
            // The same rows get the open lock once the stored subscription state is true, so
            // flipping that preference changes these icons the next time those rows are bound.
            holder.pointer1.setImageResource(R.drawable.lock_open);
        }
        else{
           // Rows at positions 0 to 59 always get the transparent dot, which also clears any lock
           // image left on a recycled holder that last showed a later row.
           holder.pointer1.setImageResource(R.drawable.transparent_dot);
        }


        // The category id is the base of both preference keys, so two categories with the same id
        // would share a score.
        categoryId = categoryModel.getCategoryId();
        // The score is stored under the bare category id as its key.
        score = AppPreference.getInstance(mContext).getString(categoryId);
        // The count key is the id with a fixed suffix appended; for an id of "7" the key is
        // "7questions_count".
        questionsCount = AppPreference.getInstance(mContext).getString(categoryId + "questions_count");
        // A row counts as completed only when both lookups are non-null; a score without a count,
        // or a count without a score, shows as not attempted.
        if (score != null && questionsCount != null) {
            holder.pointer2.setImageResource(R.drawable.completed_test);
            // Formats the test_screen_results string with the score as the first argument and the
            // question count as the second, using the row view's context for resources.
            String result = holder.itemView.getContext().getString(R.string.test_screen_results, score, questionsCount);
            holder.scoreText.setText(result);
        } else {
            // Both views are reset here because holders are recycled; without this branch a row
            // with no saved result would keep the icon and score text of the row the holder showed
            // before.
            holder.pointer2.setImageResource(R.drawable.transparent_dot);
            holder.scoreText.setText("");

        }
        // Every position paints the container with one of eight backgrounds in a fixed cycle:
        // yellow, blue, gray, green, orange, deep_blue, purple, red. The colour is therefore
        // position % 8. For example, position 13 gives 13 % 8 = 5, which is deep_blue, and
        // position 200 gives 0, which is yellow. The switch takes position % 8, so every position
        // reaches one of the cases 0 to 7.
        switch (position % 8)
        {
            case 0:
                // Loaded through mContext rather than the holder's context; each bind fetches the
                // drawable again and replaces any background left on a recycled holder.
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            // Reached by positions 1, 9, 17 and so on, one step after yellow in the cycle.
            case 1:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            // Reached by positions 2, 10, 18 and every position that leaves remainder 2 when
            // divided by 8.
            case 2:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            // Reached by positions 3, 11, 19, so row label 4 is the first green row.
            case 3:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            // Reached by positions 4, 12, 20; row label 5 is the first orange row.
            case 4:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            // Reached by positions 5, 13, 21, giving row labels 6, 14 and 22.
            case 5:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            // Reached by positions 6, 14, 22, giving row labels 7, 15 and 23.
            case 6:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            // Reached by positions 7, 15, 23, the last colour before the cycle wraps back to
            // yellow at position 8.
            case 7:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 8:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 9:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 10:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 11:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 12:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 13:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 14:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 15:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 16:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 17:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 18:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 19:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 20:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 21:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 22:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 23:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 24:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 25:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 26:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 27:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 28:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 29:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 30:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 31:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 32:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 33:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 34:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 35:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 36:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 37:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 38:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 39:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 40:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 41:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 42:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 43:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 44:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 45:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 46:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 47:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 48:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 49:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 50:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 51:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 52:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 53:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 54:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 55:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 56:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 57:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 58:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 59:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 60:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 61:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 62:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 63:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 64:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 65:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 66:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 67:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 68:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 69:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 70:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 71:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 72:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 73:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 74:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 75:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 76:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 77:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 78:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 79:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 80:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 81:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 82:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 83:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 84:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 85:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 86:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 87:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 88:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 89:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 90:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
            case 91:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
            case 92:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
            case 93:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
            case 94:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
            case 95:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
            case 96:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
            case 97:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
            case 98:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
           case 99:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
           case 100:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
           case 101:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
          case 102:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
          case 103:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
          case 104:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
          case 105:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
          case 106:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
          case 107:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
          case 108:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
          case 109:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
          case 110:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
          case 111:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
          case 112:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
          case 113:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 114:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 115:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 116:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 117:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 118:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 119:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 120:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 121:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 122:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 123:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 124:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 125:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 126:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 127:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 128:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 129:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 130:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 131:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 132:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 133:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 134:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 135:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 136:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 137:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 138:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 139:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 140:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 141:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 142:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 143:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 144:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 145:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 146:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 147:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 148:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 149:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 150:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 151:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 152:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 153:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 154:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 155:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 156:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 157:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 158:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 159:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 160:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 161:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 162:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 163:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 164:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 165:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 166:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 167:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 168:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 169:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 170:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 171:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 172:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 173:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 174:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 175:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 176:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 177:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 178:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 179:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 180:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 181:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 182:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 183:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 184:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 185:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 186:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
         case 187:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
         case 188:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
         case 189:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
         case 190:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
         case 191:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
         case 192:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
         case 193:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
         case 194:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 195:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 196:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 197:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;
        case 198:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_purple));
                break;
        case 199:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_red));
                break;
        case 200:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_yellow));
                break;
        case 201:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_blue));
                break;
        case 202:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_gray));
                break;
        case 203:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_green));
                break;
        case 204:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_orange));
                break;
        case 205:
                holder.lytContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_deep_blue));
                break;

        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position and
        // never touches the list; otherwise the row count is the list size.
        return categoryList != null ? categoryList.size() : 0;
    }

    /**
     * Static, so it holds no reference to the adapter; it caches the row's child views once and
     * forwards container clicks to the listener it was given.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The listener that was set on the adapter when this holder was created; later calls to
         * setItemClickListener do not reach it.
         */
        private ListItemClickListener itemClickListener;
        /**
         * Root container of the row; onBindViewHolder paints its background and it is the only
         * view that receives clicks.
         */
        private RelativeLayout lytContainer;
        /**
         * Text views for the row number, the category name and the formatted score;
         * onBindViewHolder sets all three on every bind.
         */
        private TextView tvCategoryId, tvCategoryTitle, scoreText;
        /**
         * pointer1 shows the lock or blank marker and pointer2 the completion marker, both set on
         * every bind.
         */
        public ImageView pointer2, scoreSmile, pointer1;

        /**
         * The views are looked up once per holder, so binding only sets their contents and does
         * not search the view tree again.
         */
        public ViewHolder(View itemView, int viewType, ListItemClickListener listener) {
            super(itemView);
            this.itemClickListener = listener;
            // The lookups assume item_category_recycler defines all six ids; a missing id leaves
            // that field null, and binding would then fail at the first call on it.
            lytContainer = itemView.findViewById(R.id.lytContainer);
            tvCategoryId = itemView.findViewById(R.id.categoryId);
            tvCategoryTitle = itemView.findViewById(R.id.titleText);
            pointer2 = itemView.findViewById(R.id.pointer2);
            scoreText = itemView.findViewById(R.id.scoreText);
            pointer1 = itemView.findViewById(R.id.pointer1);

            // Only the container is registered, so a tap reaches onClick only if a child view does
            // not consume it first.
            lytContainer.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // With no listener the tap is ignored, so the list still works before
            // setItemClickListener is called.
            if (itemClickListener != null) {
                // Reports the holder's position in the current layout, which can briefly differ
                // from the adapter position while updates are pending, together with the container
                // view that was tapped.
                itemClickListener.onItemClick(getLayoutPosition(), view);
            }
        }
    }
}
