/*
 * Subclasses MsgViewHolderFactory without adding anything, so it inherits all of its behaviour
 * unchanged.
 */
package com.example.administrator.housedemo.view.chat;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;

public class UikitHolderFactory extends MsgViewHolderFactory {
}
