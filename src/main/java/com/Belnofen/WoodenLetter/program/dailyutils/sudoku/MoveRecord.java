/*
 * Decodes a colon-separated move record of five or six integers into a MoveRecord. A null string,
 * a wrong field count, a non-numeric field or any out-of-range value returns the default record:
 * cell and secondCell -1, every other field 0.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

public final class MoveRecord {
    public int step;
    public int mode;
    public int cell;
    public int digits;
    public int kind;
    public int secondCell;


    /**
     * 分析数独记录
     *
     * @param steps 步骤
     * @param encoded 编码
     * @return data
     */
    public static MoveRecord parse(int steps, String encoded) {
        MoveRecord data = new MoveRecord();
        data.cell = -1;
        data.secondCell = -1;

        if (encoded == null) {
            return data;
        }
        try {
            String[] parts = encoded.split(":");

            // The sixth field is optional; when it is absent, secondCell becomes -1.
            if (parts.length != 5 && parts.length != 6) {
                return data;
            }


            // parts[0]步数 | parts[1]模式 | parts[2]格子 | parts[3]数字 | parts[4]状态
            int sequence = Integer.parseInt(parts[0]);
            int type = Integer.parseInt(parts[1]);
            int row = Integer.parseInt(parts[2]);
            int column = Integer.parseInt(parts[3]);
            int state = Integer.parseInt(parts[4]);
            int pair = parts.length == 6 ? Integer.parseInt(parts[5]) : -1;



            // Step must be 0..steps, mode 0..2, cell -1..80, kind 0..3 and secondCell -1..80.
            // Digits may use only bits 1 to 9 (0x3fe); for example, 6 means digits 1 and 2. Any
            // failure discards every field, never a partial record.
            if (pair < -1 || pair > 80 || sequence < 0 || sequence > steps || type < 0 || type > 2 || row < -1 || row > 80 || column < 0 || (column & ~0x3fe) != 0 || state < 0 || state > 3) {
                return data;
            }

            data.step = sequence;
            data.mode = type;
            data.cell = row;
            data.digits = column;
            data.kind = state;
            data.secondCell = pair;
        } catch (NumberFormatException ignored) {
        }
        return data;
    }

}
