package META_INF.byCCBlueX.LiquidBounce;

class DelayMaxBoundValue extends IntValue {
   final DelaySettings owner;

   @Override
   protected void onValueChanged(Object oldValue, Object newValue) {
      this.applyDeltaValue((Integer)oldValue, (Integer)newValue);
   }

   protected void applyDeltaValue(Integer oldValue, Integer newValue) {
      int minimum = DelaySettings.getMinimumBound(this.owner).getValue();
      if (minimum > newValue) {
         this.syncValue(minimum);
      }

      int min = DelaySettings.getMinimumBound(this.owner).getValue();
      int max = DelaySettings.getMaximumBound(this.owner).getValue();
      long randomMS = RandomLongGenerator.nextRandomLong(min, max);
      DelaySettings.setRandomBoundValue(this.owner, randomMS);
   }

   DelayMaxBoundValue(DelaySettings outer, String name, int value, int minimum, int maximum) {
      super(name, value, minimum, maximum);
      this.owner = outer;
   }
}
