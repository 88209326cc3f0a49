/*
 * Empty type; deserializing any JSON object into it keeps nothing.
 */
package com.cyvomex.android.modules.task.response;

public class TaskfeedbackResponse {
}
