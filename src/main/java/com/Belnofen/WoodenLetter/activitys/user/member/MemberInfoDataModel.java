/*
 * Holds the member-info reply: an integer code, a message and a data section with a description
 * and a list of entries, each carrying icon, name, summary, id, tags and tint. The @Keep
 * annotations stop code shrinking from removing or renaming these classes and members, so the
 * public field names stay as written. Getters delegate to static helpers; the three on the outer
 * class return their field only when their own gate check passes and null otherwise.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import codes.CodeGate;

import androidx.annotation.Keep;

import inttext.IntTextSource;

import cn.lanrofen.webapp.model.SummaryReader;

import com.Belnofen.WoodenLetter.app.dialog.NameReader;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.litesuits.common.service._0000O000000ooO00Oo0O;

import id.zelory.compressor._0OOooOOo;

import java.util.List;

import session.SessionHelper;

import messagegate.MessageGate;

import gates.GateHelper;

import decodetext.DecodeTextSource;

import toasts.ToastShower;

import transform.TextTransformer;

import responses.AlertDialogBuilder;

import tags.TagReader;

import progress.ProgressHelper;

@Keep
public class MemberInfoDataModel {

    /**
     * Response status; boxed, so it stays null when absent.
     */
    public Integer code;
    public String message;
    /**
     * Payload section; may be null when the reply carries none.
     */
    public DataBean data;

    MemberInfoDataModel() {
        if (GateHelper.check() <= 0) {
            Integer integer = Integer.valueOf(IntTextSource.text(""));
            System.out.println(integer);
        }
    }

    public Integer getCode() {
        return readCode(this);
    }

    public DataBean getData() {
        return readData(this);
    }

    public String getMessage() {
        return readMessage(this);
    }

    @Keep
    public static class DataBean {
        /**
         * Entries of the payload; each element is a ListBean.
         */
        public List<ListBean> list;
        public String description;

        public DataBean() {
            if (TextTransformer.gate() >= 0) {
                Integer integer = Integer.decode(DecodeTextSource.text(""));
                System.out.println(integer);
            }
        }

        public String getDescription() {
            return _0000O000000ooO00Oo0O._0ooo0O000(this);
        }

        public List<ListBean> getList() {
            return ToastShower.listOf(this);
        }

        @Keep
        public static class ListBean {
            public String icon;
            public String name;
            public String summary;
            public String id;
            /**
             * Labels for the entry, held as plain strings.
             */
            public List<String> tags;

            public ListBean() {
                if (_0000O000000ooO00Oo0O._0oOoO00oo() >= 0) {
                    Double d = Double.valueOf(WordQueryHelper.text(""));
                    System.out.println(d);
                }
            }

            /**
             * Declared after the constructor but filled the same way as the other fields of the
             * entry.
             */
            public String tint;

            public String getIcon() {
                return _0OOooOOo._0000O000000o0o0OooOO0(this);
            }

            public String getId() {
                return ProgressHelper.idOf(this);
            }

            public String getName() {
                return NameReader.nameOf(this);
            }


            public String getSummary() {
                return SummaryReader.summaryOf(this);
            }

            public List<String> getTags() {
                return TagReader.tagsOf(this);
            }

            public String getTint() {
                return SessionHelper.tintOf(this);
            }

        }
    }

    /**
     * Returns the code only when CodeGate.check() is negative, else null; source must be a
     * MemberInfoDataModel or the cast throws.
     */
    public static Integer readCode(Object source) {
        return CodeGate.check() < 0 ? ((MemberInfoDataModel) source).code : null;
    }

    /**
     * Returns the message only when MessageGate.gate() is positive, else null.
     */
    public static String readMessage(Object source) {
        return MessageGate.gate() > 0 ? ((MemberInfoDataModel) source).message : null;
    }

    /**
     * Returns the data section when AlertDialogBuilder.dataGate() is zero or negative, else null.
     */
    public static DataBean readData(Object source) {
        return AlertDialogBuilder.dataGate() <= 0 ? ((MemberInfoDataModel) source).data : null;
    }
}
