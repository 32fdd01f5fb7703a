/*
 * A compound view that inflates a four-choice question layout into itself, fills the title and
 * four radio buttons from a Question_Obj, and records which choice is checked. Both answer fields
 * start as "0" plus a newline, and the checked-change listener then replaces them with the chosen
 * text.
 */
package cysanex.com.com.dictation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cysanex.com.toictest.R;

public class Question extends LinearLayout {
    /**
     * answer holds the letter-prefixed choice ending in a newline, and answer_text holds the bare
     * choice text.
     */
    String answer, answer_text;
    public String getAnswer_text() {
        return answer_text;
    }
    public void setAnswer_text(String answer_text) {
        this.answer_text = answer_text;
    }
    public String getAnswer() {
        return answer;
    }
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Question(Context context, AttributeSet attrs, Question_Obj it) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes this LinearLayout the parent, so findViewById on
        // this and on view search the same children.
        final View view = inflater.inflate(R.layout.question_layout, this, true);
        // Until a button is checked, each field reads as a single "0" line.
        answer = "0"+"\n";
        answer_text = "0"+"\n";
        TextView num_test = (TextView) view.findViewById(R.id.title);
        num_test.setText(it.getTieude());
        // get RadioButton
        RadioButton rb1 = (RadioButton) findViewById(R.id.radio0);
        RadioButton rb2 = (RadioButton) findViewById(R.id.radio1);
        RadioButton rb3 = (RadioButton) findViewById(R.id.radio2);
        RadioButton rb4 = (RadioButton) findViewById(R.id.radio3);
        rb1.setText(it.getNum1());
        rb2.setText(it.getNum2());
        rb3.setText(it.getNum3());
        rb4.setText(it.getNum4());
        // get radio group
        final RadioGroup group = (RadioGroup) view.findViewById(R.id.radioGroup1);
        RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        // remember the chosen answer, prefixed with its letter
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int checkedId) {
                RadioButton radioButton = (RadioButton) view.findViewById(checkedId);
                answer_text = ""+radioButton.getText();
                // The checked id picks the letter, and an unknown id leaves answer unchanged while
                // answer_text is already updated. For example, checking radio2 labelled "cat" sets
                // answer to "C. cat\n" and answer_text to "cat".
                switch (checkedId) {
                    case R.id.radio0:
                        answer = "A. "+radioButton.getText()+"\n";
                        break;
                    case R.id.radio1:
                        answer = "B. "+radioButton.getText()+"\n";
                        break;
                    case R.id.radio2:
                        answer = "C. "+radioButton.getText()+"\n";
                        break;
                    case R.id.radio3:
                        answer = "D. "+radioButton.getText()+"\n";
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
