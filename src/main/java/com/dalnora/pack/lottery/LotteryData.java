package com.dalnora.pack.lottery;

import java.util.ArrayList;
import java.util.List;

/**
 * The prizes of the lottery wheel, in ring order (0-7 clockwise from the top left), as the screen
 * that opens {@link LotteryViewDialog} got them; the dialog reads and, when closed, empties them.
 */
public class LotteryData {

    public static List<LotteryInfoEntity> lotteryInfos = new ArrayList<>();
}
