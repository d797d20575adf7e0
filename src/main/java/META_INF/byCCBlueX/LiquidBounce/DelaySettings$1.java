package META_INF.byCCBlueX.LiquidBounce;

class DelaySettings$1 extends IntValue {
   final DelaySettings owner;

   @Override
   protected void onValueChanged(Object minTimeMS, Object maxTimeMS) {
      this.applyDeltaValue((Integer)minTimeMS, (Integer)maxTimeMS);
   }

   protected void applyDeltaValue(Integer minTimeMS, Integer maxTimeMS) {
      int minimum = DelaySettings.getMinimumValue(this.owner).getValue();
      if (minimum > maxTimeMS) {
         this.syncValue(minimum);
      }
      int min = DelaySettings.getMinimumValue(this.owner).getValue();
      int max = DelaySettings.getMaximumValue(this.owner).getValue();
      long randomMS = RandomLongGenerator.nextRandomLong(min, max);
      DelaySettings.setRandomValue(this.owner, randomMS);
   }

   DelaySettings$1(DelaySettings outer, String name, int value, int minimum, int maximum) {
      super(name, value, minimum, maximum);
      this.owner = outer;
   }
}
