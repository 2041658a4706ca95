/*
 * Builds a per-role table of 134 on/off flags, one int per index, where 1 enables the index and 0
 * disables it. The constructor first writes a baseline of zeros with indices 9 and 14 set to 1. It
 * then maps the role string to a small code, and a switch adds more 1s for that code. No branch
 * writes 0 after the baseline, so each role's table is the baseline plus its own list. After
 * construction the table is read or replaced whole through the getter and setter, which share one
 * array reference with the caller.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

public class Machine_permission {
	/**
	 * Fixed at 134 entries, indices 0 to 133. The constructor writes every index explicitly and
	 * the admin loop bound of 133 depends on this length, so resizing the array means editing both
	 * the baseline block and that loop.
	 */
	private int Machine_permission[]=new int[134];
	/**
	 * PermissionName must not be null, since its equals method is called directly and a null would
	 * throw NullPointerException before any role is chosen.
	 */
	public Machine_permission(String PermissionName) {
		//默认除9、14外全不可用
		Machine_permission[0 ] =0;
		Machine_permission[1 ] =0;
		Machine_permission[2 ] =0;
		Machine_permission[3 ] =0;
		Machine_permission[4 ] =0;
		Machine_permission[5 ] =0;
		Machine_permission[6 ] =0;
		Machine_permission[7 ] =0;
		Machine_permission[8 ] =0;
		// One of the two baseline grants. No role branch resets it, so every constructed table has
		// index 9 enabled, including the table for an unknown name.
		Machine_permission[9 ] =1;
		Machine_permission[10] =0;
		Machine_permission[11] =0;
		Machine_permission[12] =0;
		Machine_permission[13] =0;
		// Second baseline grant, likewise kept by every role because later code only stores 1s.
		Machine_permission[14] =1;
		Machine_permission[15] =0;
		Machine_permission[16] =0;
		Machine_permission[17] =0;
		Machine_permission[18] =0;
		Machine_permission[19] =0;
		Machine_permission[20] =0;
		Machine_permission[21] =0;
		Machine_permission[22] =0;
		Machine_permission[23] =0;
		Machine_permission[24] =0;
		Machine_permission[25] =0;
		Machine_permission[26] =0;
		Machine_permission[27] =0;
		Machine_permission[28] =0;
		Machine_permission[29] =0;
		Machine_permission[30] =0;
		Machine_permission[31] =0;
		Machine_permission[32] =0;
		Machine_permission[33] =0;
		Machine_permission[34] =0;
		Machine_permission[35] =0;
		Machine_permission[36] =0;
		Machine_permission[37] =0;
		Machine_permission[38] =0;
		Machine_permission[39] =0;
		Machine_permission[40] =0;
		Machine_permission[41] =0;
		Machine_permission[42] =0;
		Machine_permission[43] =0;
		Machine_permission[44] =0;
		Machine_permission[45] =0;
		Machine_permission[46] =0;
		Machine_permission[47] =0;
		Machine_permission[48] =0;
		Machine_permission[49] =0;
		Machine_permission[50] =0;
		Machine_permission[51] =0;
		Machine_permission[52] =0;
		Machine_permission[53] =0;
		Machine_permission[54] =0;
		Machine_permission[55] =0;
		Machine_permission[56] =0;
		Machine_permission[57] =0;
		Machine_permission[58] =0;
		Machine_permission[59] =0;
		Machine_permission[60] =0;
		Machine_permission[61] =0;
		Machine_permission[62] =0;
		Machine_permission[63] =0;
		Machine_permission[64] =0;
		Machine_permission[65] =0;
		Machine_permission[66] =0;
		Machine_permission[67] =0;
		Machine_permission[68] =0;
		Machine_permission[69] =0;
		Machine_permission[70] =0;
		Machine_permission[71] =0;
		Machine_permission[72] =0;
		Machine_permission[73] =0;
		Machine_permission[74] =0;
		Machine_permission[75] =0;
		Machine_permission[76] =0;
		Machine_permission[77] =0;
		Machine_permission[78] =0;
		Machine_permission[79] =0;
		Machine_permission[80] =0;
		Machine_permission[81] =0;
		Machine_permission[82] =0;
		Machine_permission[83] =0;
		Machine_permission[84] =0;
		Machine_permission[85] =0;
		Machine_permission[86] =0;
		Machine_permission[87] =0;
		Machine_permission[88] =0;
		Machine_permission[89] =0;
		Machine_permission[90] =0;
		Machine_permission[91] =0;
		Machine_permission[92] =0;
		Machine_permission[93] =0;
		Machine_permission[94] =0;
		Machine_permission[95] =0;
		Machine_permission[96] =0;
		Machine_permission[97] =0;
		Machine_permission[98] =0;
		Machine_permission[99] =0;
		Machine_permission[100]=0;
		Machine_permission[101]=0;
		Machine_permission[102]=0;
		Machine_permission[103]=0;
		Machine_permission[104]=0;
		Machine_permission[105]=0;
		Machine_permission[106]=0;
		Machine_permission[107]=0;
		Machine_permission[108]=0;
		Machine_permission[109]=0;
		Machine_permission[110]=0;
		Machine_permission[111]=0;
		Machine_permission[112]=0;
		Machine_permission[113]=0;
		Machine_permission[114]=0;
		Machine_permission[115]=0;
		Machine_permission[116]=0;
		Machine_permission[117]=0;
		Machine_permission[118]=0;
		Machine_permission[119]=0;
		Machine_permission[120]=0;
		Machine_permission[121]=0;
		Machine_permission[122]=0;
		Machine_permission[123]=0;
		Machine_permission[124]=0;
		Machine_permission[125]=0;
		Machine_permission[126]=0;
		Machine_permission[127]=0;
		Machine_permission[128]=0;
		Machine_permission[129]=0;
		Machine_permission[130]=0;
		Machine_permission[131]=0;
		Machine_permission[132]=0;
		Machine_permission[133]=0;

		// -1 stands for no matching role. It falls to the default case, leaving only the baseline
		// indices 9 and 14 enabled.
		int perm=-1;
		// The name is compared against four fixed role strings in turn, exactly and
		// case-sensitively, with no trimming. The first match sets perm, and any other string
		// leaves it at -1.
		if(PermissionName.equals("管理员")){
			perm=0;
		}else if(PermissionName.equals("仓管")){
			perm=1;
		}else if(PermissionName.equals("业务员")){
			perm=2;
		}else if(PermissionName.equals("文员")){
			perm=3;
		}
		// Each case only sets flags to 1 on top of the baseline. Example: for "仓管" perm is 1,
		// index 4 is not in that list and stays 0, while index 9 stays 1 from the baseline.
		switch (perm){
			case 0://管理员
				// The inclusive bound of 133 reaches the last index of the 134-entry array,
				// overwriting the baseline so every flag becomes 1.
				for(int j=0;j<=133;j++){
					Machine_permission[j]=1;
				}
				break;
			case 1://仓管
				// Grants 64 distinct indices. With the baseline 9 and 14 added, the table ends
				// with 66 enabled entries.
				Machine_permission[0 ]=1;
				Machine_permission[1 ]=1;
				Machine_permission[2 ]=1;
				Machine_permission[3 ]=1;
				Machine_permission[5 ]=1;
				Machine_permission[6 ]=1;
				Machine_permission[7 ]=1;
				Machine_permission[8 ]=1;
				Machine_permission[19]=1;
				Machine_permission[20]=1;
				Machine_permission[21]=1;
				Machine_permission[22]=1;
				Machine_permission[24]=1;
				Machine_permission[25]=1;
				Machine_permission[26]=1;
				Machine_permission[27]=1;
				Machine_permission[39]=1;
				Machine_permission[40]=1;
				Machine_permission[41]=1;
				Machine_permission[42]=1;
				Machine_permission[43]=1;
				Machine_permission[44]=1;
				Machine_permission[45]=1;
				Machine_permission[46]=1;
				Machine_permission[47]=1;
				Machine_permission[48]=1;
				Machine_permission[50]=1;
				Machine_permission[51]=1;
				Machine_permission[52]=1;
				Machine_permission[53]=1;
				Machine_permission[54]=1;
				Machine_permission[55]=1;
				Machine_permission[56]=1;
				Machine_permission[57]=1;
				Machine_permission[58]=1;
				Machine_permission[59]=1;
				Machine_permission[61]=1;
				Machine_permission[67]=1;
				Machine_permission[68]=1;
				Machine_permission[70]=1;
				Machine_permission[72]=1;
				Machine_permission[78]=1;
				Machine_permission[79]=1;
				Machine_permission[81]=1;
				Machine_permission[83]=1;
				Machine_permission[89]=1;
				Machine_permission[90]=1;
				Machine_permission[92]=1;
				Machine_permission[94]=1;
				Machine_permission[95]=1;
				Machine_permission[96]=1;
				Machine_permission[97]=1;
				Machine_permission[98]=1;
				Machine_permission[99]=1;
				Machine_permission[100]=1;
				Machine_permission[101]=1;
				Machine_permission[102]=1;
				Machine_permission[103]=1;
				Machine_permission[105]=1;
				Machine_permission[111]=1;
				Machine_permission[112]=1;
				Machine_permission[114]=1;
				Machine_permission[126]=1;
				Machine_permission[128]=1;
				break;
			case 2://业务员
				// Grants this role's own list. Writing 113 before 112 does not change the result,
				// since each line only stores 1.
				Machine_permission[15]=1;
				Machine_permission[16]=1;
				Machine_permission[29]=1;
				Machine_permission[30]=1;
				Machine_permission[31]=1;
				Machine_permission[32]=1;
				Machine_permission[61]=1;
				Machine_permission[62]=1;
				Machine_permission[63]=1;
				Machine_permission[64]=1;
				Machine_permission[65]=1;
				Machine_permission[66]=1;
				Machine_permission[69]=1;
				Machine_permission[72]=1;
				Machine_permission[73]=1;
				Machine_permission[74]=1;
				Machine_permission[75]=1;
				Machine_permission[76]=1;
				Machine_permission[77]=1;
				Machine_permission[80]=1;
				Machine_permission[83]=1;
				Machine_permission[84]=1;
				Machine_permission[85]=1;
				Machine_permission[86]=1;
				Machine_permission[87]=1;
				Machine_permission[88]=1;
				Machine_permission[91]=1;
				Machine_permission[94]=1;
				Machine_permission[95]=1;
				Machine_permission[96]=1;
				Machine_permission[97]=1;
				Machine_permission[98]=1;
				Machine_permission[99]=1;
				Machine_permission[102]=1;
				Machine_permission[105]=1;
				Machine_permission[106]=1;
				Machine_permission[107]=1;
				Machine_permission[108]=1;
				Machine_permission[109]=1;
				Machine_permission[110]=1;
				Machine_permission[113]=1;
				Machine_permission[112]=1;
				Machine_permission[116]=1;
				Machine_permission[117]=1;
				Machine_permission[118]=1;
				Machine_permission[119]=1;
				Machine_permission[120]=1;
				Machine_permission[121]=1;
				Machine_permission[122]=1;
				Machine_permission[123]=1;
				Machine_permission[124]=1;
				Machine_permission[125]=1;
				Machine_permission[126]=1;
				Machine_permission[128]=1;
				Machine_permission[130]=1;
				break;
			case 3://文员
				// This list holds every index of the two lists above plus 10, 11, 12, 13 and 17,
				// 110 entries in all. A change to either of those lists does not carry over here,
				// so that relation holds only while all three are edited together.
				Machine_permission[0]=1;
				Machine_permission[1]=1;
				Machine_permission[2]=1;
				Machine_permission[3]=1;
				Machine_permission[5]=1;
				Machine_permission[6]=1;
				Machine_permission[7]=1;
				Machine_permission[8]=1;
				Machine_permission[10]=1;
				Machine_permission[11]=1;
				Machine_permission[12]=1;
				Machine_permission[13]=1;
				Machine_permission[15]=1;
				Machine_permission[16]=1;
				Machine_permission[17]=1;
				Machine_permission[19]=1;
				Machine_permission[20]=1;
				Machine_permission[21]=1;
				Machine_permission[22]=1;
				Machine_permission[24]=1;
				Machine_permission[25]=1;
				Machine_permission[26]=1;
				Machine_permission[27]=1;
				Machine_permission[29]=1;
				Machine_permission[30]=1;
				Machine_permission[31]=1;
				Machine_permission[32]=1;
				Machine_permission[39]=1;
				Machine_permission[40]=1;
				Machine_permission[41]=1;
				Machine_permission[42]=1;
				Machine_permission[43]=1;
				Machine_permission[44]=1;
				Machine_permission[45]=1;
				Machine_permission[46]=1;
				Machine_permission[47]=1;
				Machine_permission[48]=1;
				Machine_permission[50]=1;
				Machine_permission[51]=1;
				Machine_permission[52]=1;
				Machine_permission[53]=1;
				Machine_permission[54]=1;
				Machine_permission[55]=1;
				Machine_permission[56]=1;
				Machine_permission[57]=1;
				Machine_permission[58]=1;
				Machine_permission[59]=1;
				Machine_permission[61]=1;
				Machine_permission[62]=1;
				Machine_permission[63]=1;
				Machine_permission[64]=1;
				Machine_permission[65]=1;
				Machine_permission[66]=1;
				Machine_permission[67]=1;
				Machine_permission[68]=1;
				Machine_permission[69]=1;
				Machine_permission[70]=1;
				Machine_permission[72]=1;
				Machine_permission[73]=1;
				Machine_permission[74]=1;
				Machine_permission[75]=1;
				Machine_permission[76]=1;
				Machine_permission[77]=1;
				Machine_permission[78]=1;
				Machine_permission[79]=1;
				Machine_permission[80]=1;
				Machine_permission[81]=1;
				Machine_permission[83]=1;
				Machine_permission[84]=1;
				Machine_permission[85]=1;
				Machine_permission[86]=1;
				Machine_permission[87]=1;
				Machine_permission[88]=1;
				Machine_permission[89]=1;
				Machine_permission[90]=1;
				Machine_permission[91]=1;
				Machine_permission[92]=1;
				Machine_permission[94]=1;
				Machine_permission[95]=1;
				Machine_permission[96]=1;
				Machine_permission[97]=1;
				Machine_permission[98]=1;
				Machine_permission[99]=1;
				Machine_permission[100]=1;
				Machine_permission[101]=1;
				Machine_permission[102]=1;
				Machine_permission[103]=1;
				Machine_permission[105]=1;
				Machine_permission[106]=1;
				Machine_permission[107]=1;
				Machine_permission[108]=1;
				Machine_permission[109]=1;
				Machine_permission[110]=1;
				Machine_permission[111]=1;
				Machine_permission[112]=1;
				Machine_permission[113]=1;
				Machine_permission[114]=1;
				Machine_permission[116]=1;
				Machine_permission[117]=1;
				Machine_permission[118]=1;
				Machine_permission[119]=1;
				Machine_permission[120]=1;
				Machine_permission[121]=1;
				Machine_permission[122]=1;
				Machine_permission[123]=1;
				Machine_permission[124]=1;
				Machine_permission[125]=1;
				Machine_permission[126]=1;
				Machine_permission[128]=1;
				Machine_permission[130]=1;
				break;
			// Reached only when perm is -1, and the table keeps the baseline.
			default:
				break;
		}


	}

	/**
	 * Returns the internal array itself, not a copy, so a caller that writes into it changes this
	 * object's flags.
	 */
	public int[] getMachine_permission() {
		return Machine_permission;
	}

	/**
	 * Stores the given reference as is, with no length or null check. Later reads index into
	 * whatever array was passed.
	 */
	public void setMachine_permission(int[] machine_permission) {
		Machine_permission = machine_permission;
	}
}
