/*
 * Holds one element of a team response's "ResultAttrs" array, an object keyed "GENERATION 1"
 * through "GENERATION 5", where each key holds an array of TotalTeamDetailsModel rows. Gson maps
 * each key to its own list field, so the depth is fixed at five, and any other key, such as a
 * sixth generation, is ignored.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TotalTeamGenerationList {


    /**
     * Keys contain a space and must match exactly. For {"GENERATION 1":[a,b],"GENERATION 3":[]},
     * getGeneration1List() has two rows, getGeneration3List() is empty, and the lists for 2, 4 and
     * 5 are null, so callers must check for null before iterating.
     */
    @SerializedName("GENERATION 1")
    private ArrayList<TotalTeamDetailsModel> generation1List;

    @SerializedName("GENERATION 2")
    private ArrayList<TotalTeamDetailsModel> generation2List;

    @SerializedName("GENERATION 3")
    private ArrayList<TotalTeamDetailsModel> generation3List;

    @SerializedName("GENERATION 4")
    private ArrayList<TotalTeamDetailsModel> generation4List;

    @SerializedName("GENERATION 5")
    private ArrayList<TotalTeamDetailsModel> generation5List;

    public ArrayList<TotalTeamDetailsModel> getGeneration1List() {
        return generation1List;
    }

    public void setGeneration1List(ArrayList<TotalTeamDetailsModel> generation1List) {
        this.generation1List = generation1List;
    }

    public ArrayList<TotalTeamDetailsModel> getGeneration2List() {
        return generation2List;
    }

    public void setGeneration2List(ArrayList<TotalTeamDetailsModel> generation2List) {
        this.generation2List = generation2List;
    }

    public ArrayList<TotalTeamDetailsModel> getGeneration3List() {
        return generation3List;
    }

    public void setGeneration3List(ArrayList<TotalTeamDetailsModel> generation3List) {
        this.generation3List = generation3List;
    }

    public ArrayList<TotalTeamDetailsModel> getGeneration4List() {
        return generation4List;
    }

    public void setGeneration4List(ArrayList<TotalTeamDetailsModel> generation4List) {
        this.generation4List = generation4List;
    }

    public ArrayList<TotalTeamDetailsModel> getGeneration5List() {
        return generation5List;
    }

    public void setGeneration5List(ArrayList<TotalTeamDetailsModel> generation5List) {
        this.generation5List = generation5List;
    }
}
