/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.cyvomex.android.modules.feedback.model;

public class FeedbackModel {

}
