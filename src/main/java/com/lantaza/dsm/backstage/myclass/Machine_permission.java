/*
 * Turns a role name into a fixed table of 134 on/off flags, kept as ints that are 0 or 1 and read
 * by index. The constructor does all the work in three steps. It first sets every index to 0
 * except 9 and 14, then matches the name against four role strings to pick a case number, then
 * switches on that number to set that role's indices to 1. The switch only ever writes 1, so flags
 * 9 and 14 stay on for every role. The getter hands out the live array and the setter swaps it
 * whole, so callers share state with this object.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_permission
{
    /**
     * Indices run from 0 to 133 and each holds 1 for on or 0 for off, as the constructor writes
     * them. The size 134 has to agree with the admin loop bound in the switch, so adding a flag
     * means changing both.
     */
    private int[] Machine_permission = new int[134];

    /**
     * PermissionName must not be null, because equals is called on it and a null name throws
     * NullPointerException before any role is chosen. Matching is exact, so a name with a trailing
     * space, such as "管理员 ", matches none of the four strings and keeps only the defaults.
     */
    public Machine_permission(String PermissionName)
    {
        //默认关闭全部权限，只开放第9项和第14项
        for(int i=0;i<=8;i++)
        {
            Machine_permission[i] = 0;
        }
        Machine_permission[9] = 1;

        // This loop also writes 0 to index 14, so the assignment that turns 14 back on has to come
        // after it. If it were moved above the loop, 14 would be off for every role except the
        // admin, whose loop sets everything.
        for(int i=10;i<=14;i++)
        {
            Machine_permission[i] = 0;
        }
        Machine_permission[14] = 1;

        for(int i=15;i<=18;i++)
        {
            Machine_permission[i] = 0;
        }

        for(int i=19;i<=32;i++)
        {
            Machine_permission[i] = 0;
        }

        for(int i=33;i<=41;i++)
        {
            Machine_permission[i] = 0;
        }
        for(int i=42;i<=77;i++)
            Machine_permission[i] = 0;

        for(int i=78;i<=87;i++)
            Machine_permission[i] = 0;
        for(int i=88;i<=95;i++)
            Machine_permission[i] = 0;
        for(int i=96;i<=101;i++)
            Machine_permission[i] = 0;

        for(int i=102;i<=123;i++)
            Machine_permission[i] = 0;

        // With the loops above, every index from 0 to 133 has now been written once. The starting
        // state is all 0 except 9 and 14, whichever role follows.
        Machine_permission[124] = 0;
        Machine_permission[125] = 0;
        Machine_permission[126] = 0;
        Machine_permission[127] = 0;
        Machine_permission[128] = 0;
        Machine_permission[129] = 0;
        Machine_permission[130] = 0;
        Machine_permission[131] = 0;
        Machine_permission[132] = 0;
        Machine_permission[133] = 0;

        //根据角色名决定开放哪些权限位
        int perm = -1;

        // The chain maps the four role strings to 0 through 3 and stops at the first match. A name
        // that matches none leaves perm at -1, which sends the switch to default.
        if(PermissionName.equals("管理员"))
        {
            perm = 0;
        }
        else if(PermissionName.equals("仓管"))
        {
            perm = 1;
        }
        else if(PermissionName.equals("业务员"))
        {
            perm = 2;
        }
        else if(PermissionName.equals("文员"))
        {
            perm = 3;
        }

        // No case ever clears a flag. A role therefore ends with its listed indices plus 9 and 14
        // from the defaults.
        switch (perm)
        {
            case 0://管理员
            {
                // 133 is the last index of the 134-long array. If the array grows and this bound
                // does not, the new flags stay 0 even for the admin.
                for(int i=0;i<=133;i++)
                    Machine_permission[i] = 1;
                break;
            }
            case 1://仓管
            {
                // Index 4 is skipped here, so for this role it keeps its default 0. Indices 10 to
                // 13 are also not listed and stay 0, while 9 and 14 are still 1 from the defaults.
                Machine_permission[0] = 1;
                Machine_permission[1] = 1;
                Machine_permission[2] = 1;
                Machine_permission[3] = 1;
                Machine_permission[5] = 1;
                Machine_permission[6] = 1;
                Machine_permission[7] = 1;
                Machine_permission[8] = 1;

                Machine_permission[19] = 1;
                Machine_permission[20] = 1;
                Machine_permission[21] = 1;
                Machine_permission[22] = 1;
                Machine_permission[24] = 1;
                Machine_permission[25] = 1;
                Machine_permission[26] = 1;
                Machine_permission[27] = 1;

                Machine_permission[39] = 1;
                Machine_permission[40] = 1;
                Machine_permission[41] = 1;
                Machine_permission[42] = 1;
                Machine_permission[43] = 1;
                Machine_permission[44] = 1;
                Machine_permission[45] = 1;
                Machine_permission[46] = 1;
                Machine_permission[47] = 1;
                Machine_permission[48] = 1;
                Machine_permission[50] = 1;
                Machine_permission[51] = 1;
                Machine_permission[52] = 1;
                Machine_permission[53] = 1;
                Machine_permission[54] = 1;
                Machine_permission[55] = 1;
                Machine_permission[56] = 1;
                Machine_permission[57] = 1;
                Machine_permission[58] = 1;
                Machine_permission[59] = 1;
                Machine_permission[61] = 1;
                Machine_permission[67] = 1;
                Machine_permission[68] = 1;
                Machine_permission[70] = 1;
                Machine_permission[72] = 1;

                Machine_permission[78] = 1;
                Machine_permission[79] = 1;
                Machine_permission[81] = 1;
                Machine_permission[83] = 1;
                Machine_permission[89] = 1;
                Machine_permission[90] = 1;
                Machine_permission[92] = 1;

                Machine_permission[94] = 1;
                Machine_permission[95] = 1;
                Machine_permission[96] = 1;
                Machine_permission[97] = 1;
                Machine_permission[98] = 1;
                Machine_permission[99] = 1;
                Machine_permission[100] = 1;
                Machine_permission[101] = 1;
                Machine_permission[102] = 1;
                Machine_permission[103] = 1;
                Machine_permission[105] = 1;
                Machine_permission[111] = 1;
                Machine_permission[112] = 1;
                Machine_permission[114] = 1;
                Machine_permission[126] = 1;
                Machine_permission[128] = 1;

                break;
            }
            case 2://业务员
            {
                // This case lists neither 9 nor 14, yet both end up 1 because the defaults set
                // them before the switch. Every assignment writes the same value, so their order
                // has no effect; writing 113 before 112 changes nothing.
                Machine_permission[15] = 1;
                Machine_permission[16] = 1;
                Machine_permission[29] = 1;
                Machine_permission[30] = 1;
                Machine_permission[31] = 1;
                Machine_permission[32] = 1;
                Machine_permission[61] = 1;
                Machine_permission[62] = 1;
                Machine_permission[63] = 1;
                Machine_permission[64] = 1;
                Machine_permission[65] = 1;
                Machine_permission[66] = 1;
                Machine_permission[69] = 1;
                Machine_permission[72] = 1;
                Machine_permission[73] = 1;
                Machine_permission[74] = 1;
                Machine_permission[75] = 1;
                Machine_permission[76] = 1;
                Machine_permission[77] = 1;
                Machine_permission[80] = 1;
                Machine_permission[83] = 1;
                Machine_permission[84] = 1;
                Machine_permission[85] = 1;
                Machine_permission[86] = 1;
                Machine_permission[87] = 1;
                Machine_permission[88] = 1;
                Machine_permission[91] = 1;
                Machine_permission[94] = 1;
                Machine_permission[95] = 1;
                Machine_permission[96] = 1;
                Machine_permission[97] = 1;
                Machine_permission[98] = 1;
                Machine_permission[99] = 1;
                Machine_permission[102] = 1;
                Machine_permission[105] = 1;
                Machine_permission[106] = 1;
                Machine_permission[107] = 1;
                Machine_permission[108] = 1;
                Machine_permission[109] = 1;
                Machine_permission[110] = 1;
                Machine_permission[113] = 1;
                Machine_permission[112] = 1;
                Machine_permission[116] = 1;
                Machine_permission[117] = 1;
                Machine_permission[118] = 1;
                Machine_permission[119] = 1;
                Machine_permission[120] = 1;
                Machine_permission[121] = 1;
                Machine_permission[122] = 1;
                Machine_permission[123] = 1;
                Machine_permission[124] = 1;
                Machine_permission[125] = 1;
                Machine_permission[126] = 1;
                Machine_permission[128] = 1;
                Machine_permission[130] = 1;
                break;
            }
            case 3://文员
            {
                // This list includes every index set by case 1 and every index set by case 2, and
                // adds 10 to 13 and 17. Any flag that is on for either of those roles is therefore
                // also on here. Index 4 is one that stays 0 here, so among the four roles only the
                // admin gets it.
                Machine_permission[0] = 1;
                Machine_permission[1] = 1;
                Machine_permission[2] = 1;
                Machine_permission[3] = 1;
                Machine_permission[5] = 1;
                Machine_permission[6] = 1;
                Machine_permission[7] = 1;
                Machine_permission[8] = 1;

                Machine_permission[10] = 1;
                Machine_permission[11] = 1;
                Machine_permission[12] = 1;
                Machine_permission[13] = 1;

                Machine_permission[15] = 1;
                Machine_permission[16] = 1;
                Machine_permission[17] = 1;
                Machine_permission[19] = 1;

                Machine_permission[20] = 1;
                Machine_permission[21] = 1;
                Machine_permission[22] = 1;
                Machine_permission[24] = 1;
                Machine_permission[25] = 1;
                Machine_permission[26] = 1;
                Machine_permission[27] = 1;
                Machine_permission[29] = 1;
                Machine_permission[30] = 1;
                Machine_permission[31] = 1;
                Machine_permission[32] = 1;


                Machine_permission[39] = 1;
                Machine_permission[40] = 1;
                Machine_permission[41] = 1;
                Machine_permission[42] = 1;
                Machine_permission[43] = 1;
                Machine_permission[44] = 1;
                Machine_permission[45] = 1;
                Machine_permission[46] = 1;
                Machine_permission[47] = 1;
                Machine_permission[48] = 1;
                Machine_permission[50] = 1;
                Machine_permission[51] = 1;
                Machine_permission[52] = 1;
                Machine_permission[53] = 1;
                Machine_permission[54] = 1;
                Machine_permission[55] = 1;
                Machine_permission[56] = 1;
                Machine_permission[57] = 1;
                Machine_permission[58] = 1;
                Machine_permission[59] = 1;
                Machine_permission[61] = 1;
                Machine_permission[62] = 1;
                Machine_permission[63] = 1;
                Machine_permission[64] = 1;
                Machine_permission[65] = 1;
                Machine_permission[66] = 1;
                Machine_permission[67] = 1;
                Machine_permission[68] = 1;
                Machine_permission[69] = 1;
                Machine_permission[70] = 1;
                Machine_permission[72] = 1;
                Machine_permission[73] = 1;
                Machine_permission[74] = 1;
                Machine_permission[75] = 1;
                Machine_permission[76] = 1;
                Machine_permission[77] = 1;
                Machine_permission[78] = 1;
                Machine_permission[79] = 1;
                Machine_permission[80] = 1;
                Machine_permission[81] = 1;
                Machine_permission[83] = 1;
                Machine_permission[84] = 1;
                Machine_permission[85] = 1;
                Machine_permission[86] = 1;
                Machine_permission[87] = 1;
                Machine_permission[88] = 1;
                Machine_permission[89] = 1;
                Machine_permission[90] = 1;
                Machine_permission[91] = 1;
                Machine_permission[92] = 1;
                Machine_permission[94] = 1;
                Machine_permission[95] = 1;
                Machine_permission[96] = 1;
                Machine_permission[97] = 1;
                Machine_permission[98] = 1;
                Machine_permission[99] = 1;
                Machine_permission[100] = 1;
                Machine_permission[101] = 1;
                Machine_permission[102] = 1;
                Machine_permission[103] = 1;
                Machine_permission[105] = 1;
                Machine_permission[106] = 1;
                Machine_permission[107] = 1;
                Machine_permission[108] = 1;
                Machine_permission[109] = 1;
                Machine_permission[110] = 1;
                Machine_permission[111] = 1;
                Machine_permission[112] = 1;
                Machine_permission[113] = 1;
                Machine_permission[114] = 1;
                Machine_permission[116] = 1;
                Machine_permission[117] = 1;
                Machine_permission[118] = 1;
                Machine_permission[119] = 1;
                Machine_permission[120] = 1;
                Machine_permission[121] = 1;
                Machine_permission[122] = 1;
                Machine_permission[123] = 1;
                Machine_permission[124] = 1;
                Machine_permission[125] = 1;
                Machine_permission[126] = 1;
                Machine_permission[128] = 1;
                Machine_permission[130] = 1;
                break;
            }
            // An unmatched name lands here, and only flags 9 and 14 are on.
            default:
                break;
        }
    }

    /**
     * Returns the live array, not a copy, so a caller that writes into it also changes this
     * object's flags.
     */
    public int[] getMachine_permission() {
        return Machine_permission;
    }

    /**
     * Stores the given reference as it is, with no length or value check, so later reads by index
     * depend on whatever array the caller passed.
     */
    public void setMachine_permission(int[] machine_permission) {
        Machine_permission = machine_permission;
    }
}
