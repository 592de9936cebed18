package com.pelrirel.application.model;

/**
 * The "status" object of a list answer; no screen reads its fields.
 */
public class InboxModel {
}
