/*
 * Holds one move's stats for the list and detail screens, filled once in the constructor from
 * MoveUtil lookups keyed by the move id. The list adapter later writes textColor and the
 * recommended flag onto the same instance, and the detail screen reads them back, so those two
 * fields carry state between the screens. Instances sort by the type-adjusted DPS, and being
 * Serializable lets the detail screen keep one in its saved state.
 */
package com.ralberio.app.module.Skill;

import android.content.Context;

import com.ralberio.app.util.MoveUtil;

import java.io.Serializable;

public class Skill implements Comparable<Skill>, Serializable {

    private String id; // id for db retrieving
    private String originalName; // name
    private String name; // localized name
    private String type; // type, like "fire", "water","grass"...
    /**
     * Drawable resource id, resolved with the Context at construction; the Context itself is not
     * kept in any field.
     */
    private int typePic; // type pic drawable id
    private int power; // power value
    private double DPS; // DPS value
    private double DPS_final; // DPS value adjusted for the pokemon's types
    private String energy; // energy cost
    private double duration; // duration
    private String critical_chance; // critical chance
    private boolean isBasicMove;
    private boolean isRecommended;//Check if it's top DPS in list
    /**
     * Section color written by the list adapter when a row is bound; it stays 0 until then, and
     * the detail screen uses it for all of its text.
     */
    private int textColor;

    /**
     * poke_type_1 and poke_type_2 only feed the DPS_final lookup; the list adapter passes null for
     * both.
     */
    public Skill(String id, String poke_type_1, String poke_type_2, boolean isBasicMove, Context context) {
        this.id = id;
        this.originalName = MoveUtil.getMoveOriginalName(id);
        this.name = MoveUtil.getMoveName(context, id);
        this.type = MoveUtil.getMoveType(id);
        this.typePic = MoveUtil.getMoveTypePic(id, context);
        this.power = MoveUtil.getMovePower(id);
        this.DPS = MoveUtil.getMoveDPS(id);
        this.DPS_final = MoveUtil.getMoveDPS_FINAL(id, poke_type_1, poke_type_2);
        this.isBasicMove = isBasicMove;
        // Must come after isBasicMove is assigned, because the energy lookup reads that flag
        // through isBasicMove().
        this.energy = MoveUtil.getMoveEnergy(id,isBasicMove());
        this.duration = MoveUtil.getMoveDuration(id);
        this.critical_chance = MoveUtil.getMoveCriticalChance(id);
    }

    // Compare by FINAL DPS value
    @Override
    public int compareTo(Skill input) {
        // Orders ascending by DPS_final, so Collections.max picks the highest; for example 12.5
        // against 9.0 gives 1. Equal values give 0, so two moves can tie for the top.
        return DPS_final == input.DPS_final ? 0 : DPS_final < input.DPS_final ? -1 : 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypePic() {
        return typePic;
    }

    public void setTypePic(int typePic) {
        this.typePic = typePic;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public double getDPS() {
        return DPS;
    }

    public void setDPS(double DPS) {
        this.DPS = DPS;
    }

    public double getDPS_final() {
        return DPS_final;
    }

    public void setDPS_final(double DPS_final) {
        this.DPS_final = DPS_final;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getCritical_chance() {
        return critical_chance;
    }

    public void setCritical_chance(String critical_chance) {
        this.critical_chance = critical_chance;
    }

    public boolean isBasicMove() {
        return isBasicMove;
    }

    public void setBasicMove(boolean basicMove) {
        isBasicMove = basicMove;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }
}
