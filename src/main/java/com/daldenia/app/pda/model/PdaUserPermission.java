/*
 * Carries seven yes/no rights of the user as plain booleans, set either through the seven-argument
 * constructor or one setter each. Nothing here derives one right from another, so each flag holds
 * exactly what was put in.
 */
package com.daldenia.app.pda.model;

/**
 * What the logged-in user may do on the allocate and check screens. The permission requests post a
 * fresh instance once the rights are loaded (the rights themselves are kept in the permission
 * parameters); the screens only test that a value arrived.
 */
public class PdaUserPermission {

    /**
     * Every flag defaults to false, so an instance made with the no-argument constructor grants
     * nothing until its setters run.
     */
    private boolean isAddEnable;
    private boolean isEditEnable;
    private boolean isDeleteEnable;
    private boolean isSubmitEnable;
    private boolean isAuditEnable;
    private boolean isMonkeyLook;
    private boolean isEditPriceEnable;

    public PdaUserPermission() {
    }

    /**
     * The arguments are taken in the same order as the fields are declared; since all seven are
     * booleans, swapping two at a call site still compiles and silently moves one right onto
     * another.
     */
    public PdaUserPermission(boolean isAddEnable, boolean isEditEnable, boolean isDeleteEnable, boolean isSubmitEnable,
                             boolean isAuditEnable, boolean isMonkeyLook, boolean isEditPriceEnable) {
        this.isAddEnable = isAddEnable;
        this.isEditEnable = isEditEnable;
        this.isDeleteEnable = isDeleteEnable;
        this.isSubmitEnable = isSubmitEnable;
        this.isAuditEnable = isAuditEnable;
        this.isMonkeyLook = isMonkeyLook;
        this.isEditPriceEnable = isEditPriceEnable;
    }

    /**
     * Getters keep the field's is prefix and setters drop it, so by bean naming the properties
     * read as addEnable, editEnable, deleteEnable, submitEnable, auditEnable, monkeyLook and
     * editPriceEnable.
     */
    public boolean isAddEnable() {
        return isAddEnable;
    }

    public void setAddEnable(boolean isAddEnable) {
        this.isAddEnable = isAddEnable;
    }

    public boolean isEditEnable() {
        return isEditEnable;
    }

    public void setEditEnable(boolean isEditEnable) {
        this.isEditEnable = isEditEnable;
    }

    public boolean isDeleteEnable() {
        return isDeleteEnable;
    }

    public void setDeleteEnable(boolean isDeleteEnable) {
        this.isDeleteEnable = isDeleteEnable;
    }

    public boolean isSubmitEnable() {
        return isSubmitEnable;
    }

    public void setSubmitEnable(boolean isSubmitEnable) {
        this.isSubmitEnable = isSubmitEnable;
    }

    public boolean isAuditEnable() {
        return isAuditEnable;
    }

    public void setAuditEnable(boolean isAuditEnable) {
        this.isAuditEnable = isAuditEnable;
    }

    public boolean isMonkeyLook() {
        return isMonkeyLook;
    }

    public void setMonkeyLook(boolean isMonkeyLook) {
        this.isMonkeyLook = isMonkeyLook;
    }

    public boolean isEditPriceEnable() {
        return isEditPriceEnable;
    }

    public void setEditPriceEnable(boolean isEditPriceEnable) {
        this.isEditPriceEnable = isEditPriceEnable;
    }
}
