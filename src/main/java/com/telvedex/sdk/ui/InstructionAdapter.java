/*
 * Pages through a Realm list of instructions, with one page per instruction plus a final
 * completion page. Each instruction page shows a label, a position counter and a read checkbox
 * whose changes are written to Realm in a transaction. Button taps and auto-navigation are
 * forwarded to an InstructionAdvanceInterface set after construction, and they are ignored while
 * none is set. shouldAutoAdvance marks an instruction read after a photo, moves on, and forces the
 * pages to rebuild.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontTextView;

import io.realm.Realm;
import io.realm.RealmList;

class InstructionAdapter extends PagerAdapter {
    private final Context context;
    private final RealmList<Instruction> instructions;
    private final RealmManager realmManager;
    private InstructionAdvanceInterface instructionAdvanceInterface;

    InstructionAdapter(Context context, RealmList<Instruction> instructions, RealmManager realmManager) {
        this.context = context;
        this.instructions = instructions;
        this.realmManager = realmManager;
    }

    void setInstructionAdvanceInterface(InstructionAdvanceInterface instructionAdvanceInterface) {
        this.instructionAdvanceInterface = instructionAdvanceInterface;
    }

    @Override
    public int getCount() {
        // One extra page at the end for the completion screen
        return instructions.isValid() ? instructions.size() + 1 : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and re-inflate the pages, so
        // checkbox states and counters are rebuilt from current Realm data.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;

        // Positions below the list size are instructions; the one position equal to the size is
        // the completion page.
        if (position < instructions.size()) {
            final Instruction instruction = instructions.get(position);

            view = layoutInflater.inflate(R.layout.instruction_page, container, false);

            ImageButton previousButton = ButterKnife.findById(view, R.id.previous_button);
            // INVISIBLE rather than GONE keeps the button's space, so the first page's layout does
            // not shift.
            if (position == 0) {
                previousButton.setVisibility(View.INVISIBLE);
            } else {
                previousButton.setOnClickListener(v -> {
                    if (instructionAdvanceInterface != null) {
                        instructionAdvanceInterface.movePrevious();
                    }
                });
            }

            FontTextView instructionView = ButterKnife.findById(view, R.id.instruction_view);
            instructionView.setText(instruction.getLabel());

            FontTextView instructionCount = ButterKnife.findById(view, R.id.instruction_count);
            // The counter is one-based: position 0 of 5 instructions is formatted with 1 and 5.
            instructionCount.setText(String.format(context.getString(R.string.item_count_format), position + 1, instructions.size()));

            CheckBox checkBox = ButterKnife.findById(view, R.id.instruction_checkbox);
            // The state is restored before the listener is attached, so setting it here triggers
            // no write and no navigation.
            checkBox.setChecked(instruction.isRead());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Each change opens its own Realm for the transaction, and try-with-resources
                // closes it again.
                try (Realm realm = realmManager.openRealm()) {
                    realm.executeTransaction((realmTransaction) -> {
                        instruction.setRead(isChecked);
                    });
                }

                // Only ticking advances, never unticking, and only for instructions marked for
                // auto-navigation.
                if (isChecked && instruction.shouldAutonav() && instructionAdvanceInterface != null) {
                    instructionAdvanceInterface.moveNext();
                }
            });

            ImageButton nextButton = ButterKnife.findById(view, R.id.next_button);
            nextButton.setOnClickListener(v -> {
                if (instructionAdvanceInterface != null) {
                    instructionAdvanceInterface.moveNext();
                }
            });
        } else {
            view = layoutInflater.inflate(R.layout.instruction_completion_page, container, false);

            ImageButton previousButton = ButterKnife.findById(view, R.id.previous_button);
            previousButton.setOnClickListener(v -> {
                if (instructionAdvanceInterface != null) {
                    instructionAdvanceInterface.movePrevious();
                }
            });

            FontButton closeButton = ButterKnife.findById(view, R.id.instructions_close);
            closeButton.setOnClickListener(v -> {
                if (instructionAdvanceInterface != null) {
                    instructionAdvanceInterface.close();
                }
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Does nothing for a null list or any position from the size upward, which includes the
     * completion page.
     */
    void shouldAutoAdvance(int position) {
        if (instructions == null || position >= instructions.size()) {
            return;
        }

        final Instruction instruction = instructions.get(position);
        // moveNext runs inside the transaction lambda, before the write is committed.
        if (instruction != null && instruction.shouldAutoAdvanceAfterPhoto()) {
            try (Realm realm = realmManager.openRealm()) {
                realm.executeTransaction((realmTransaction) -> {
                    instruction.setRead(true);

                    if (instructionAdvanceInterface != null) {
                        instructionAdvanceInterface.moveNext();
                    }
                });
            }

            // Rebuilds the pages (see getItemPosition) so the checkbox shows the new read state.
            notifyDataSetChanged();
        }
    }

    /**
     * Navigation callbacks raised by the page buttons, checkbox ticks and shouldAutoAdvance.
     */
    interface InstructionAdvanceInterface {
        void movePrevious();
        void moveNext();
        void close();
    }
}
