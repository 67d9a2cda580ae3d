/*
 * Callback through which an adapter row passes its tapped Skill onward.
 */
package com.ralberio.app.module.Skill;

public interface OnSkillClickedListener {
    void onSkillClicked(Skill skill);

}
