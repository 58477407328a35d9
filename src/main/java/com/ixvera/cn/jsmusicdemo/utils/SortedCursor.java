package com.ixvera.cn.jsmusicdemo.utils;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按给定的 id 顺序排列游标的行；order 里有、游标里没有的 id 记入 getMissingIds()。
 * Rows are read through a position map, so the wrapped cursor itself is not copied.
 */
public class SortedCursor extends CursorWrapper {
    private final ArrayList<Integer> mOrderedPositions = new ArrayList<>();
    private final ArrayList<Long> mMissingIds = new ArrayList<>();
    private int mPos = -1;

    /**
     * extraData is accepted for callers that pass values alongside the ids; it is not used.
     */
    public SortedCursor(Cursor cursor, long[] order, String columnName, List<? extends Object> extraData) {
        super(cursor);
        HashMap<Long, Integer> positions = new HashMap<>();
        int idColumn = cursor.getColumnIndex(columnName);
        if (idColumn != -1 && cursor.moveToFirst()) {
            do {
                positions.put(cursor.getLong(idColumn), cursor.getPosition());
            } while (cursor.moveToNext());
        }
        for (long id : order) {
            Integer position = positions.get(id);
            if (position != null) {
                mOrderedPositions.add(position);
            } else {
                mMissingIds.add(id);
            }
        }
    }

    public ArrayList<Long> getMissingIds() {
        return mMissingIds;
    }

    @Override
    public int getCount() {
        return mOrderedPositions.size();
    }

    @Override
    public int getPosition() {
        return mPos;
    }

    @Override
    public boolean moveToPosition(int position) {
        if (position >= 0 && position < mOrderedPositions.size()) {
            mPos = position;
            return super.moveToPosition(mOrderedPositions.get(position));
        }
        mPos = position < 0 ? -1 : mOrderedPositions.size();
        return false;
    }

    @Override
    public boolean move(int offset) {
        return moveToPosition(mPos + offset);
    }

    @Override
    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public boolean moveToLast() {
        return moveToPosition(getCount() - 1);
    }

    @Override
    public boolean moveToNext() {
        return moveToPosition(mPos + 1);
    }

    @Override
    public boolean moveToPrevious() {
        return moveToPosition(mPos - 1);
    }

    @Override
    public boolean isFirst() {
        return getCount() > 0 && mPos == 0;
    }

    @Override
    public boolean isLast() {
        return getCount() > 0 && mPos == getCount() - 1;
    }

    @Override
    public boolean isBeforeFirst() {
        return getCount() == 0 || mPos == -1;
    }

    @Override
    public boolean isAfterLast() {
        return getCount() == 0 || mPos == getCount();
    }
}
