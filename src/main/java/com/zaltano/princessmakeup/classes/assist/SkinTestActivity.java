/*
 * Runs a fifteen-question yes/no skin test in a list with a header and a submit footer. The
 * answers map is keyed by list position, and question i sits at position i because of the header.
 * Each entry holds 0 for the question being asked, or 1 or 2 once that question is answered.
 * onResume rebuilds the map from SkinTestPrefs up to the first unanswered question. refreshItems
 * restyles the visible rows from the map and rebinds their answer buttons, while setAnswerYes and
 * setAnswerNo update the map and persist the choice. Separate listener classes handle scrolling,
 * item clicks, answer clicks and submit.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.storage.prefs.SkinTestPrefs;

import java.util.ArrayList;
import java.util.HashMap;

public class SkinTestActivity extends BaseActivity {
   /**
    * The order fixes the numbering: questions[i] is labelled 问题(i+1) and shown at list position
    * i+1.
    */
   public static final String[] questions = {"毛孔粗大?", "脸颊和嘴部周围有时干燥起皮?", "曾经(或正在)受青春痘的困扰?", "过敏性体质?",
         "使用乳霜时感觉油腻，所以不喜欢?", "洁面后，脸部有紧绷感?", "肌肤纹理粗糙?", "眼部有小皱纹?", "需每天洗头，一天不洗，头皮就会出很多油?", "使用化妆水时，有刺痛感?", "早上起床时，整个脸部有油腻感?",
         "背部和胸前容易长青春痘?", "肌肤容易干燥，严重时甚至有脱皮现象?", "雨天时，肌肤状态特别好?", "触摸脸颊时，有湿润的吸附感?"};

   private ArrayList dataList = new ArrayList();
   ListView listView;
   // question position -> state (0 = being asked, 1 and 2 = answered)
   HashMap answers = new HashMap();
    
    @Override
    public final void showTitle() {
    }

   private final int stateNone = 0;
   private final int stateYes = 1;
   private final int stateNo = 2;
   private final int scoreYes = 1;
   private final int scoreNone = 0;
   private final int scoreMild = 1;
   private final int scoreSevere = 2;

   final int[] scoreWeights = {-1, 0, 1, 0, 2, 0, 1, 0, 1, 0, 1, 0, 0, 1, 1, 1};

   /**
    * Puts a row into the expanded, unhighlighted look used by answered rows: answer area visible,
    * transparent background, and multi-line, non-bold black text. The text size comes from
    * getDimensionPixelSize, which rounds to whole pixels. A row lacking these views throws
    * NullPointerException, which is only logged.
    */
   private void resetItem(View view) {
      try {
         view.findViewById(2131558818).setVisibility(View.VISIBLE);
         view.setBackgroundColor(Color.TRANSPARENT);
         TextView textView = (TextView)view.findViewById(2131558817);
         TextPaint paint = textView.getPaint();
         textView.setSingleLine(false);
         paint.setFakeBoldText(false);
         textView.setTextColor(Color.BLACK);
         textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.getResources().getDimensionPixelSize(2131296264));
      } catch (NullPointerException e) {
         e.printStackTrace();
      }
   }

   /**
    * first is the list position of child 0 and end is exclusive, so the child index is position
    * minus first. For example, first=3 and end=8 styles positions 3 to 7 using children 0 to 4.
    * Position 0 is the header and positions above 15 are the footer, so both are skipped. A
    * question with no map entry is collapsed to one line, with its answer area hidden and a
    * different colour and size.
    */
   public final void refreshItems(int first, int end) {
      for(int position = first; position < end; ++position) {
         if(position > 0 && position < questions.length + 1) {
            View child = this.listView.getChildAt(position - first);
            if(this.answers.containsKey(Integer.valueOf(position)) && ((Integer)this.answers.get(Integer.valueOf(position))).intValue() == 0) {
               this.startToAsk(child);
            } else if(this.answers.containsKey(Integer.valueOf(position)) && ((Integer)this.answers.get(Integer.valueOf(position))).intValue() == 1) {
               this.setAnswerYes(child, position);
            } else if(this.answers.containsKey(Integer.valueOf(position)) && ((Integer)this.answers.get(Integer.valueOf(position))).intValue() == 2) {
               this.setAnswerNo(child, position);
            } else {
                try {
                   child.findViewById(2131558818).setVisibility(View.GONE);
                  child.setBackgroundColor(Color.TRANSPARENT);
                  TextView textView = (TextView)child.findViewById(2131558817);
                  TextPaint paint = textView.getPaint();
                  textView.setSingleLine(true);
                  paint.setFakeBoldText(false);
                  textView.setTextColor(-6513508);
                  textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.getResources().getDimensionPixelSize(2131296263));
               } catch (NullPointerException e) {
                  e.printStackTrace();
               }
            }

            // ListView reuses row views, so every question row gets a new listener carrying its
            // current position. A listener made for an earlier position would record answers
            // against the wrong question.
            this.bindListeners(child, position);
         }
      }

   }

   /**
    * One listener per row serves both answer buttons and receives the row view and its list
    * position.
    */
   public final void bindListeners(View view, int position) {
      AnswerClickListener listener = new AnswerClickListener(this, view, position);

       try {
         view.findViewById(2131558819).setOnClickListener(listener);
         view.findViewById(2131558820).setOnClickListener(listener);
      } catch (NullPointerException e) {
         e.printStackTrace();
      }
   }

   /**
    * Restyles the row, records state 1 in the map, gives the two buttons this state's backgrounds
    * and stores the answer through markAnswerA.
    */
   public final void setAnswerYes(View view, int position) {
        try {
         this.resetItem(view);
         this.answers.put(position, 1);
         view.findViewById(2131558819).setBackgroundResource(2130838022);
         view.findViewById(2131558820).setBackgroundResource(2130837786);
         SkinTestPrefs.getInstance().markAnswerA(position);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setAnswerYes with state 2, the other pair of backgrounds, and markAnswerB for
     * storage.
     */
    public final void setAnswerNo(View view, int position) {
        try {
            this.resetItem(view);
            this.answers.put(position, 2);
            view.findViewById(2131558819).setBackgroundResource(2130838021);
            view.findViewById(2131558820).setBackgroundResource(2130837787);
            SkinTestPrefs.getInstance().markAnswerB(position);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130903080);
        DisplayUtils.initScreen(this);

        // Each row's text is the 1-based question number followed by the question, stored under
        // the "QUESTIONS" key that the adapter maps to the row's text view.
        for(int i = 0; i < questions.length; ++i) {
            HashMap item = new HashMap();
            item.put("QUESTIONS", "问题" + (i + 1) + ": " + questions[i]);
            this.dataList.add(item);
        }

        this.listView = (ListView)this.findViewById(2131558561);
        LayoutInflater inflater = this.getLayoutInflater();
        View header = inflater.inflate(2130903138, (ViewGroup)null);
        View footer = inflater.inflate(2130903107, (ViewGroup)null);
        Button submitButton = (Button)footer.findViewById(2131558644);
        // The header takes position 0, which is why question positions run from 1 to 15 and
        // refreshItems skips 0. Header and footer are added before setAdapter, which older
        // ListView versions require.
        this.listView.addHeaderView(header);
        this.listView.addFooterView(footer);
        submitButton.setOnTouchListener(TouchEffects.pressListener);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        SimpleAdapter adapter = new SimpleAdapter(this, this.dataList, 2130903186, new String[]{"QUESTIONS"}, new int[]{2131558817});
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new QuestionItemClickListener(this));
        this.listView.setOnScrollListener(new QuestionScrollListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.answers.put(Integer.valueOf(1), Integer.valueOf(0));

        // Example: with stored answers for questions 1 to 3 and question 4 unanswered, entries 1
        // to 3 get their stored states and entry 4 becomes 0, the question being asked. The loop
        // then stops, so 5 to 15 get no new entry. If every question is answered, each entry gets
        // its stored state and none is marked as being asked.
        for(int i = 1; i < questions.length + 1; ++i) {
            this.answers.put(Integer.valueOf(i), Integer.valueOf(SkinTestPrefs.getInstance().getAnswer(i)));
            if(SkinTestPrefs.getInstance().isUnanswered(i)) {
                this.answers.put(Integer.valueOf(i), Integer.valueOf(0));
                break;
            }
        }

    }

   /**
    * Highlights the row being asked: answer area shown, background filled, and text bold,
    * multi-line and black. The buttons get the first-button drawable from setAnswerNo and the
    * second-button drawable from setAnswerYes. The text size uses getDimension, unrounded, unlike
    * resetItem.
    */
   public final void startToAsk(View view) {
        try {
         view.findViewById(2131558818).setVisibility(View.VISIBLE);
         view.findViewById(2131558819).setBackgroundResource(2130838021);
         view.findViewById(2131558820).setBackgroundResource(2130837786);
         view.setBackgroundColor(-3595);
         TextView textView = (TextView)view.findViewById(2131558817);
         TextPaint paint = textView.getPaint();
         textView.setSingleLine(false);
         paint.setFakeBoldText(true);
         textView.setTextColor(Color.BLACK);
         textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(2131296264));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
