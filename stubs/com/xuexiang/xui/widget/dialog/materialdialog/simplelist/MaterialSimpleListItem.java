// Stand-in for the XUI library's MaterialSimpleListItem: one row of a simple list dialog (text, tag, id).
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.content.Context;

public class MaterialSimpleListItem {
    private final Builder mBuilder;

    private MaterialSimpleListItem(Builder builder) {
        mBuilder = builder;
    }

    public CharSequence getContent() {
        return mBuilder.content;
    }

    public Object getTag() {
        return mBuilder.tag;
    }

    public long getId() {
        return mBuilder.id;
    }

    public static class Builder {
        private CharSequence content;
        private Object tag;
        private long id;

        /**
         * The context is ignored in this stub, whereas the library's builder keeps it to resolve
         * icon and color resources.
         */
        public Builder(Context context) {
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public MaterialSimpleListItem build() {
            return new MaterialSimpleListItem(this);
        }
    }
}
