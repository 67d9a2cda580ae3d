/*
 * Copies the display values of a Pokemon into plain fields when it is built, so the snapshot can
 * be written to an Android Parcel and rebuilt from one. Type names, the name and picture ids are
 * resolved once through PokemonUtil with a Context, so the parcelled copy carries only strings and
 * numbers, not the Pokemon itself. writeToParcel and the private Parcel constructor form a pair
 * that must list the fields in the same order and with the same types. CREATOR is what Android
 * uses to rebuild instances.
 */
package com.ralberio.app.module.inventory;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralberio.app.util.DateUtil;
import com.ralberio.app.util.PokemonUtil;
import com.pokegoapi.api.pokemon.Pokemon;

public class PokemonParcelable implements Parcelable {
    private int type1Pic;
    private String type1;
    private String type1Id;
    private int type2Pic;
    private String type2;
    private String type2Id;
    private int pokeBallPic;
    private int cp;
    private int cpMax;
    private int cpPerfect;
    private int pic;
    private String name;
    private String caught;
    private int hp;
    private double iv;
    private float level;
    private int attack;
    private int defense;
    private int stamina;
    private int pokemonId;
    private String stdMoveId;
    private String specialMoveId;

    /**
     * A Context is needed for localized names and picture resource ids; the moves and the catch
     * time are turned into strings here, so readers of the copy see only text.
     */
    public PokemonParcelable(Pokemon pokemon, Context context) {
        setType1Pic(PokemonUtil.getType1Pic(context, pokemon));
        setType1(PokemonUtil.getPokemonType1Display(context, pokemon));
        setType1Id(PokemonUtil.getPokemonType1(pokemon));
        // getType2Pic needs a second type; a one-type species keeps no second picture.
        setType2Pic(PokemonUtil.getPokemonType2(pokemon) == null ? 0 : PokemonUtil.getType2Pic(context, pokemon));
        setType2(PokemonUtil.getPokemonType2Display(context, pokemon));
        setType2Id(PokemonUtil.getPokemonType2(pokemon));
        setPokeBallPic(PokemonUtil.getPokeBallPic(pokemon));
        setCp(pokemon.getCp());
        // If getMaxCp throws, neither CP field is set and both stay 0; if only getAbsoluteMaxCp
        // throws, cpMax keeps its value and cpPerfect stays 0. The exception is dropped, so the
        // rest of the snapshot is still built.
        try {
            setCpMax(pokemon.getMaxCp());
            setCpPerfect(pokemon.getAbsoluteMaxCp());
        } catch (Exception e) {}
        setPic(PokemonUtil.getPokemonPic(context, pokemon.getPokemonId()));
        setName(PokemonUtil.getPokemonName(context, pokemon));
        // The catch time is kept only as the formatted date string DateUtil produces, not as
        // milliseconds.
        setCaught(DateUtil.millisToDate(pokemon.getCreationTimeMs()));
        // hp takes the Pokemon's stamina, while the stamina field below holds the individual
        // stamina value, so the two hold different numbers.
        setHp(pokemon.getStamina());
        setIv(pokemon.getIvRatio());
        setLevel(pokemon.getLevel());
        setAttack(pokemon.getIndividualAttack());
        setDefense(pokemon.getIndividualDefense());
        setStamina(pokemon.getIndividualStamina());
        // Stored as the species number, not the id object.
        setPokemonId(pokemon.getPokemonId().getNumber());
        setStdMoveId(pokemon.getMove1().toString());
        setSpecialMoveId(pokemon.getMove2().toString());
    }

    public String getType1Id() {
        return type1Id;
    }

    public void setType1Id(String type1Id) {
        this.type1Id = type1Id;
    }

    public String getType2Id() {
        return type2Id;
    }

    public void setType2Id(String type2Id) {
        this.type2Id = type2Id;
    }

    public int getType1Pic() {
        return type1Pic;
    }

    public void setType1Pic(int type1Pic) {
        this.type1Pic = type1Pic;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public int getType2Pic() {
        return type2Pic;
    }

    public void setType2Pic(int type2Pic) {
        this.type2Pic = type2Pic;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public int getPokeBallPic() {
        return pokeBallPic;
    }

    public void setPokeBallPic(int pokeBallPic) {
        this.pokeBallPic = pokeBallPic;
    }

    public int getCp() {
        return cp;
    }

    public void setCp(int cp) {
        this.cp = cp;
    }

    public int getCpMax() {
        return cpMax;
    }

    public void setCpMax(int cpMax) {
        this.cpMax = cpMax;
    }

    public int getCpPerfect() {
        return cpPerfect;
    }

    public void setCpPerfect(int cpPerfect) {
        this.cpPerfect = cpPerfect;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaught() {
        return caught;
    }

    public void setCaught(String caught) {
        this.caught = caught;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public double getIv() {
        return iv;
    }

    public void setIv(double iv) {
        this.iv = iv;
    }

    public float getLevel() {
        return level;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    public int getAttack() {
        return attack;
    }

    public void setAttack(int attack) {
        this.attack = attack;
    }

    public int getDefense() {
        return defense;
    }

    public void setDefense(int defense) {
        this.defense = defense;
    }

    public int getStamina() {
        return stamina;
    }

    public void setStamina(int stamina) {
        this.stamina = stamina;
    }

    public int getPokemonId() {
        return pokemonId;
    }

    public void setPokemonId(int pokemonId) {
        this.pokemonId = pokemonId;
    }

    public String getStdMoveId() {
        return stdMoveId;
    }

    public void setStdMoveId(String stdMoveId) {
        this.stdMoveId = stdMoveId;
    }

    public String getSpecialMoveId() {
        return specialMoveId;
    }

    public void setSpecialMoveId(String specialMoveId) {
        this.specialMoveId = specialMoveId;
    }

    /**
     * Static accessor that returns the same CREATOR instance.
     */
    public static Parcelable.Creator<PokemonParcelable> getCREATOR() {
        return CREATOR;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<PokemonParcelable> CREATOR
            = new Parcelable.Creator<PokemonParcelable>() {
        @Override
        public PokemonParcelable createFromParcel(Parcel in) {
            return new PokemonParcelable(in);
        }

        @Override
        public PokemonParcelable[] newArray(int size) {
            return new PokemonParcelable[size];
        }
    };

    /**
     * The write order here is the parcel layout. Adding, removing or reordering a field needs the
     * same change in the private Parcel constructor, or every later value is read wrongly. type2Id
     * is null when there is no second type, and writeString carries that null through to
     * readString.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type1Pic);
        out.writeString(type1);
        out.writeString(type1Id);
        out.writeInt(type2Pic);
        out.writeString(type2);
        out.writeString(type2Id);
        out.writeInt(pokeBallPic);
        out.writeInt(cp);
        out.writeInt(cpMax);
        out.writeInt(cpPerfect);
        out.writeInt(pic);
        out.writeString(name);
        out.writeString(caught);
        out.writeInt(hp);
        out.writeDouble(iv);
        out.writeFloat(level);
        out.writeInt(attack);
        out.writeInt(defense);
        out.writeInt(stamina);
        out.writeInt(pokemonId);
        out.writeString(stdMoveId);
        out.writeString(specialMoveId);
    }

    /**
     * Reads back in exactly the order writeToParcel writes.
     */
    private PokemonParcelable(Parcel in) {
        this.type1Pic = in.readInt();
        this.type1 = in.readString();
        this.type1Id = in.readString();
        this.type2Pic = in.readInt();
        this.type2 = in.readString();
        this.type2Id = in.readString();
        this.pokeBallPic = in.readInt();
        this.cp = in.readInt();
        this.cpMax = in.readInt();
        this.cpPerfect = in.readInt();
        this.pic = in.readInt();
        this.name = in.readString();
        this.caught = in.readString();
        this.hp = in.readInt();
        this.iv = in.readDouble();
        this.level = in.readFloat();
        this.attack = in.readInt();
        this.defense = in.readInt();
        this.stamina = in.readInt();
        this.pokemonId = in.readInt();
        this.stdMoveId = in.readString();
        this.specialMoveId = in.readString();
    }
}
