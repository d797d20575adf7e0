package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.BlockAir;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

@ModuleInfo(name = "\ue397\ue3b5\ue3bc\ue3b7\ue3c2\ue3b3", description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u7218\u720a\u7219\u7218\u71c5\u7219\u7206\u7217\u720c\u720a\u7219\u7218\u71c5\u7206\u7217\u7214\u721a\u7213\u720c\u71c5\u721e\u7214\u721a\u71c5\u7214\u7213\u71c5\u720b\u720e\u7217\u720a\u71d3", category = ModuleCategory.COMBAT)
public class BucketAssist extends Module {
    private final BooleanValue flintAndSteelEnabled = new BooleanValue(strings[(0)], true);
    private final BooleanValue lavaBucketEnabled = new BooleanValue(strings[(1)], true);
    private final Timer timer = new Timer();

    @EventTarget
    public void onTick(UpdateEvent event) {
        if(!timer.hasTimePassed(500))
            return;

        int flintAndSteelSlot=this.flintAndSteelEnabled.getValue()?InventoryUtils.findItemSlot((36), (45),(Items.field_151033_d)):-(1),lavaBucketSlot=this.lavaBucketEnabled.getValue()?InventoryUtils.findItemSlot((36),(45),Items.field_151129_at):-(1),slotIndex;

        if(flintAndSteelSlot==-(1)&&lavaBucketSlot==-(1))
            return;

        slotIndex=flintAndSteelSlot!=-(1)?flintAndSteelSlot:lavaBucketSlot;

        for(Entity entity:mc.field_71441_e.field_72996_f){
            if(!EntityUtils.isSelected(entity,true))
                continue;

            if(entity.func_70027_ad())
                continue;

            BlockPos pos=entity.func_180425_c();

            if(mc.field_71439_g.func_174818_b(pos)>=22.3)
                continue;

            if(!BlockUtils.isLoaded(pos))
                continue;

            if(BlockUtils.getBlock(pos) instanceof BlockAir){
                RotationUtils.isRotating=true;

                mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(slotIndex-(36)));

                ItemStack stack=mc.field_71439_g.field_71069_bz.func_75139_a(slotIndex).func_75211_c();

                if(stack.func_77973_b() instanceof ItemBucket){
                    double x=(pos.func_177958_n()+0.5)-mc.field_71439_g.field_70165_t,y=(pos.func_177956_o()+0.5)-(mc.field_71439_g.func_174813_aQ().field_72338_b+mc.field_71439_g.func_70047_e()),z=(pos.func_177952_p()+0.5)-mc.field_71439_g.field_70161_v,dist=Math.sqrt(x*x+z*z);

                    float yaw=(float)(Math.atan2(z,x)*180/Math.PI)-90,pitch=(float)-(Math.atan2(y,dist)*180/Math.PI);

                    mc.func_147114_u().func_147297_a(new C03PacketPlayer.C05PacketPlayerLook(mc.field_71439_g.field_70177_z+MathHelper.func_76142_g(yaw-mc.field_71439_g.field_70177_z),mc.field_71439_g.field_70125_A+MathHelper.func_76142_g(pitch-mc.field_71439_g.field_70125_A),mc.field_71439_g.field_70122_E));

                    mc.field_71442_b.func_78769_a(mc.field_71439_g,mc.field_71441_e,stack);
                }else{
                    for(EnumFacing facing:EnumFacing.values()){
                        BlockPos neighbour=pos.func_177972_a(facing);

                        if(!BlockUtils.isSolid(neighbour)) continue;

                        double x=(neighbour.func_177958_n()+0.5)-mc.field_71439_g.field_70165_t,y=(neighbour.func_177956_o()+0.5)-(mc.field_71439_g.func_174813_aQ().field_72338_b+mc.field_71439_g.func_70047_e()),z=(neighbour.func_177952_p()+0.5)-mc.field_71439_g.field_70161_v,dist=Math.sqrt(x*x+z*z);

                        float yaw=(float)(Math.atan2(z,x)*180/Math.PI)-90,pitch=(float)-(Math.atan2(y,dist)*180/Math.PI);

                        mc.func_147114_u().func_147297_a(new C03PacketPlayer.C05PacketPlayerLook(mc.field_71439_g.field_70177_z+MathHelper.func_76142_g(yaw-mc.field_71439_g.field_70177_z),mc.field_71439_g.field_70125_A+MathHelper.func_76142_g(pitch-mc.field_71439_g.field_70125_A),mc.field_71439_g.field_70122_E));

                        if (mc.field_71442_b.func_178890_a(mc.field_71439_g,mc.field_71441_e,stack,neighbour,facing.func_176734_d(),new Vec3(facing.func_176730_m()))){
                            mc.field_71439_g.func_71038_i();

                            break;
                        }
                    }
                }

                mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(mc.field_71439_g.field_71071_by.field_70461_c));
                RotationUtils.isRotating=false;

                mc.func_147114_u().func_147297_a(new C03PacketPlayer.C05PacketPlayerLook(mc.field_71439_g.field_70177_z,mc.field_71439_g.field_70125_A,mc.field_71439_g.field_70122_E));

                timer.reset();
                break;
            }
        }
    }

    // Encoded parts taken from this class's source file name
    private static String[] fileParts;
    private static String[] strings = null;

    private static void decodeStrings() {
        strings[(1)]=xorDecode(fileParts[(0)],fileParts[(1)]);
        fileParts[(0)]=null;
        fileParts[(1)]=null;

        strings[(0)]=shiftDecode(fileParts[(2)],fileParts[(3)]);
        fileParts[(2)]=null;
        fileParts[(3)]=null;
    }

    private static String shiftDecode(String input,String key) {
        long shift=0;
        for(char c:key.toCharArray()){
            shift+=c;
        }
        shift+=key.length();

        final StringBuilder sb=new StringBuilder();
        for(char c:input.toCharArray()){
            c=(char)(c-shift-key.length());
            sb.append(c);
        }

        return sb.toString();
    }

    private static String xorDecode(String input,String key) {
        final char[] keys=key.toCharArray();
        final StringBuilder sb=new StringBuilder();

        for(int i=0;i<input.length();i++){
            final char charAtIndex=input.charAt(i);
            final char charAtKey=keys[i%keys.length];
            final char outputChar=(char)(charAtIndex^charAtKey);
            sb.append(outputChar);
        }

        return sb.toString();
    }

    public static void reverseStrings() {
        final String[] newArray=new String[strings.length];
        int currentIndex=0;
        for(int i=(newArray.length-1);i>=(0);i--){
            newArray[currentIndex]=strings[i];
            currentIndex++;
        }
        strings=newArray;
    }

    static{
        verifyIntegrity();

        fileParts=StringTable.split(new Exception().getStackTrace()[(0)].getFileName(),"\u205f",4);
        strings=new String[(2)];

        decodeStrings();

        reverseStrings();
    }

    // Compares the SHA-1 of EncryptedStringModule's class file with a fixed hash
    private static void verifyIntegrity() {
        try{
            InputStream fis=EncryptedStringModule.class.getResourceAsStream("/"+EncryptedStringModule.class.getName().replace('.','/')+".class");

            byte[] buffer=new byte[1024];
            MessageDigest complete=MessageDigest.getInstance("SHA-1");
            int numRead;

            do{
                numRead=fis.read(buffer);
                if(numRead>(0)){
                    complete.update(buffer,(0),numRead);
                }
            } while(numRead!=-(1));

            fis.close();

            String hash=DatatypeConverter.printHexBinary(complete.digest());

            if(!hash.equals("57279A00ACF63CE7365A17D2FEF554A7D246A14A")){ throw rethrow(new Throwable("trQbFiqQa")); }
        } catch(Throwable e){
            e.printStackTrace();

        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
