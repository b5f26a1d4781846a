/*
 * Declares a class with no fields or methods, so it carries no state or behaviour.
 */
package com.example.administrator.housedemo.featuer.server;

public class UploadHelper {
}
